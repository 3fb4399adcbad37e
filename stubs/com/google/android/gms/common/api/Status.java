// Stand-in for Google Play services' com.google.android.gms.common.api.Status: a plain holder of
// what the SafeParcel creators pass it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import auth.parcel.ParcelCreator;

public final class Status {
    /** auth.parcel.ParcelCreator kind 18 builds Status. */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = (Parcelable.Creator<Status>) (Parcelable.Creator<?>) new ParcelCreator(18);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    /** auth.parcel.ParcelCreator passes a common.status.ConnectionError here. */
    public final Object connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
