/*
 * Reads the whole input stream of an HTTP connection into a byte array, in 1024-byte chunks.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class StreamUtils extends BaseInfo
{
    public static byte[] readStreamBytes(final HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and a return of 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        }
        finally {
            // The stream is closed even when reading throws, and the IOException still reaches the
            // caller; the connection itself is not disconnected here.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
    
    @Override
    public final boolean onInitialize() {
        return false;
    }
    
    protected StreamUtils() {
        super(null);
    }
}
