// Stand-in for Sentry's transport gate (io.sentry.transport): tells whether events may be sent now.
package io.sentry.transport;

public interface ITransportGate {
    boolean isConnected();
}
