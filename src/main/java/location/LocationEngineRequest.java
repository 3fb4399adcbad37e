/*
 * Holds a duration in milliseconds, an int accuracy, an offline flag and a zze value, all fixed
 * when built and never reassigned.
 */
package location;

import com.google.android.gms.internal.location.zze;

public final class LocationEngineRequest {
    public final long durationMillis;
    public final int accuracy;
    public final boolean offline;
    public final zze internal;

    public LocationEngineRequest(long durationMillis, int accuracy, boolean offline, zze internal) {
        this.durationMillis = durationMillis;
        this.accuracy = accuracy;
        this.offline = offline;
        this.internal = internal;
    }
}
