/*
 * Hands a finished request's status code, error, body and headers to the ResponseCallback stored
 * in request.e, with request.b in the url position.
 */
package app.measurement;

import java.io.IOException;
import java.util.Map;

public final class UploadResultRunnable implements Runnable {
  public final com.google.ads.interactivemedia.v3.impl.l0_2 request;
  public final int statusCode;
  public final Exception error;
  public final byte[] body;
  public final Map headers;

  public UploadResultRunnable(com.google.ads.interactivemedia.v3.impl.l0_2 request, int statusCode, IOException error, byte[] body, Map headers) {
    this.request = request;
    this.statusCode = statusCode;
    this.error = error;
    this.body = body;
    this.headers = headers;
  }

  @Override
  public final void run() {
    ((ResponseCallback) this.request.e).onResponse(this.request.b, this.statusCode, this.error, this.body, this.headers);
  }
}
