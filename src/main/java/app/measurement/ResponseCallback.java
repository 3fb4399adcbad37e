package app.measurement;

import java.util.Map;

/**
 * Receives the outcome of a network request.
 */
public interface ResponseCallback {
    /**
     * p1 carries the HTTP status code.
     */
    void onResponse(final String p0, final int p1, final Throwable p2, final byte[] p3, final Map p4);
}
