/*
 * Pairs a long timestamp with a boolean, both set once.
 */
package location;

public final class LocationTimestamp {
    public final long timestamp;
    public final boolean flag;

    public LocationTimestamp(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
