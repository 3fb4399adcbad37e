package app.measurement;

import java.util.Map;

/**
 * Receives the outcome of a network request.
 */
public interface ResponseCallback {
    /**
     * status carries the HTTP status code.
     */
    void onResponse(final String url, final int status, final Throwable error, final byte[] body, final Map headers);
}
