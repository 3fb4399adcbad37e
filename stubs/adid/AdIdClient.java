package adid;

import android.content.Context;

/**
 * Stand-in for the advertising-ID service client. The service is not on this machine, so it
 * answers as on a device without it: it throws, and callers fall back to the secure settings.
 */
public final class AdIdClient {
    private AdIdClient() {}

    public static AdIdInfo getInfo(final Context context) {
        throw new IllegalStateException("Advertising ID service not available");
    }
}
