// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: a plain holder of what the SafeParcel creators pass it.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;
import com.google.android.gms.internal.location.zze;
import parcel.creators.TypedParcelCreator;

/**
 * Unlike Play services' LocationRequest, which is Parcelable and has getters, this stub is not
 * Parcelable and only holds the values its constructor is given.
 */
public final class LocationRequest {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedParcelCreator(7);

    public final int priority;
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final long maxUpdateDelayMillis;
    public final long durationMillis;
    public final long expirationMillis;
    public final int numUpdates;
    public final float minUpdateDistanceMeters;
    public final boolean intervalDeducedFromSmallestDisplacement;
    public final long maxUpdateAgeMillis;
    public final int maxUpdates;
    public final int maxWaitTimeMillis;
    public final boolean waitingForFirstAccurateLocation;
    public final WorkSource workSource;
    public final zze internal;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis, long durationMillis, long expirationMillis, int numUpdates, float minUpdateDistanceMeters, boolean intervalDeducedFromSmallestDisplacement, long maxUpdateAgeMillis, int maxUpdates, int maxWaitTimeMillis, boolean waitingForFirstAccurateLocation, WorkSource workSource, zze internal) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
        this.durationMillis = durationMillis;
        this.expirationMillis = expirationMillis;
        this.numUpdates = numUpdates;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
        this.intervalDeducedFromSmallestDisplacement = intervalDeducedFromSmallestDisplacement;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.maxUpdates = maxUpdates;
        this.maxWaitTimeMillis = maxWaitTimeMillis;
        this.waitingForFirstAccurateLocation = waitingForFirstAccurateLocation;
        this.workSource = workSource;
        this.internal = internal;
    }
}
