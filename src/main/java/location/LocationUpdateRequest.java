/*
 * Holds eight values set once at construction: two millisecond spans, three ints, a boolean, a
 * WorkSource and a zze value.
 */
package location;

import android.os.WorkSource;
import com.google.android.gms.internal.location.zze;

public final class LocationUpdateRequest {
    public final long updateIntervalMillis;
    public final int requestId;
    public final int priority;
    public final long updateTimeoutMillis;
    public final boolean suppressed;
    public final int knownSuppressed;
    public final WorkSource workSource;
    public final zze internal;

    /**
     * The longs come first and fourth, and the ints second, third and sixth, so arguments of one
     * type can be swapped without a compile error.
     */
    public LocationUpdateRequest(long updateIntervalMillis, int requestId, int priority, long updateTimeoutMillis, boolean suppressed, int knownSuppressed, WorkSource workSource, zze internal) {
        this.updateIntervalMillis = updateIntervalMillis;
        this.requestId = requestId;
        this.priority = priority;
        this.updateTimeoutMillis = updateTimeoutMillis;
        this.suppressed = suppressed;
        this.knownSuppressed = knownSuppressed;
        this.workSource = workSource;
        this.internal = internal;
    }
}
