/*
 * Holds one session snapshot in seven final fields set by the constructor. The byte array and the
 * Bundle are kept by reference and are not copied, so the caller's later changes to them show
 * through here.
 */
package app.measurement;

import android.os.Bundle;

public final class SessionState {
    public final long timestamp;
    public final byte[] data;
    public final String description;
    public final Bundle metadata;
    public final int managingChannel;
    public final long valueDuration;
    public final String name;

    public SessionState(long timestamp, byte[] data, String description, Bundle metadata, int managingChannel, long valueDuration, String name) {
        this.timestamp = timestamp;
        this.data = data;
        this.description = description;
        this.metadata = metadata;
        this.managingChannel = managingChannel;
        this.valueDuration = valueDuration;
        this.name = name;
    }
}
