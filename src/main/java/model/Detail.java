/*
 * Bundles nine values set once by the constructor, with no checks; the byte array and key list are
 * stored as passed, not copied.
 */
package model;

import java.util.List;

public final class Detail {
    public final byte[] bytes;
    public final Double timeoutSeconds;
    public final String text;
    public final List<KeyDescriptor> keys;
    public final Integer requestId;
    public final Extra extra;
    public final String label;
    public final Note note;
    /**
     * Double, Integer and Long are boxed, so each of these three may hold null instead of a
     * number.
     */
    public final Long time;

    public Detail(byte[] bytes, Double timeoutSeconds, String text, List<KeyDescriptor> keys, Integer requestId, Extra extra, String label, Note note, Long time) {
        this.bytes = bytes;
        this.timeoutSeconds = timeoutSeconds;
        this.text = text;
        this.keys = keys;
        this.requestId = requestId;
        this.extra = extra;
        this.label = label;
        this.note = note;
        this.time = time;
    }
}
