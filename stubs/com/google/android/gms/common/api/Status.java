// Stand-in for Google Play services' com.google.android.gms.common.api.Status: a plain holder of
// what the SafeParcel creators pass it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class Status {
    /** Reads fields 1 to 3 until auth.parcel.ParcelCreator(18), which builds Status, is in the build. */
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String statusMessage = null;
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: statusCode = ParcelReader.readInt(header, parcel); break;
                    case 2: statusMessage = ParcelReader.createString(header, parcel); break;
                    case 3: pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    default: ParcelReader.skipUnknownField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new Status(statusCode, statusMessage, pendingIntent, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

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
