/*
 * Immutable record of a name, an int version and a long timestamp.
 */
package credential;

public final class NamedVersion {
    public final String name;
    public final int version;
    public final long timestamp;

    public NamedVersion(String name, int version, long timestamp) {
        this.name = name;
        this.version = version;
        this.timestamp = timestamp;
    }
}
