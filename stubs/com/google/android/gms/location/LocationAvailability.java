// Stand-in for Google Play services' com.google.android.gms.location.LocationAvailability: a plain holder of what the SafeParcel creators pass it.
package com.google.android.gms.location;

import location.LocationInterval;

/**
 * Unlike the Play services class, this stub is not Parcelable and has no isLocationAvailable().
 */
public final class LocationAvailability {
    public final int slackMultiplier;
    public final int elapsedRealtimeUncertaintyNanos;
    public final int geometricAccuracyMeters;
    public final long clockOffsetNanos;
    public final LocationInterval[] intervals;

    public LocationAvailability(int slackMultiplier, int elapsedRealtimeUncertaintyNanos, int geometricAccuracyMeters, long clockOffsetNanos, LocationInterval[] intervals) {
        this.slackMultiplier = slackMultiplier;
        this.elapsedRealtimeUncertaintyNanos = elapsedRealtimeUncertaintyNanos;
        this.geometricAccuracyMeters = geometricAccuracyMeters;
        this.clockOffsetNanos = clockOffsetNanos;
        this.intervals = intervals;
    }
}
