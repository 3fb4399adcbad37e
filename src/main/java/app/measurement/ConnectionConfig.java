/*
 * Holds a connection's mac string, a maximum start delay in seconds and a local session handle,
 * all final and set by the constructor.
 */
package app.measurement;

public final class ConnectionConfig {
    public final String mac;
    public final long maxStartDelaySeconds;
    public final int localSessionHandle;

    public ConnectionConfig(String mac, long maxStartDelaySeconds, int localSessionHandle) {
        this.mac = mac;
        this.maxStartDelaySeconds = maxStartDelaySeconds;
        this.localSessionHandle = localSessionHandle;
    }
}
