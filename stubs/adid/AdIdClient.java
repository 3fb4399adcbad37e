package adid;

import android.content.Context;

/**
 * Stand-in for the advertising-ID service client. The service is not on this machine: it answers
 * with what a caller has set on {@link #info}, and otherwise throws, as on a device without the
 * service, so that callers fall back to the secure settings.
 */
public final class AdIdClient {
    /** The service's answer; null when the service is absent. */
    public static volatile AdIdInfo info;

    private AdIdClient() {}

    public static AdIdInfo getInfo(final Context context) {
        if (info == null) {
            throw new IllegalStateException("Advertising ID service not available");
        }
        return info;
    }
}
