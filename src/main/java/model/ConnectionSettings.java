/*
 * Bundles eleven values into one immutable holder whose fields the constructor sets once; nested
 * objects, the Double and Integer boxes and the lists may be null, since the constructor checks
 * none of them.
 */
package model;

import java.util.List;

public final class ConnectionSettings {
    public final Summary summary;
    public final Source source;
    public final byte[] bytes;
    public final List<Label> labels;
    public final Double timeoutSeconds;
    public final List<KeyDescriptor> ids;
    public final Range range;
    public final Integer requestId;
    public final Extra extra;
    public final String type;
    public final Note note;

    public ConnectionSettings(Summary summary, Source source, byte[] bytes, List<Label> labels, Double timeoutSeconds, List<KeyDescriptor> ids, Range range, Integer requestId, Extra extra, String type, Note note) {
        this.summary = summary;
        this.source = source;
        // The byte array and both lists are kept as passed, not copied, so the caller's later
        // changes show through.
        this.bytes = bytes;
        this.labels = labels;
        this.timeoutSeconds = timeoutSeconds;
        this.ids = ids;
        this.range = range;
        this.requestId = requestId;
        this.extra = extra;
        this.type = type;
        this.note = note;
    }
}
