// Stand-in for a Google Play services internal SafeParcel type (an id and a name): a plain holder
// of what the SafeParcel creators pass it.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class g_2 {
    /** Reads fields 1 and 2 until auth.parcel.ParcelCreator(19), which builds g_2, is in the build. */
    public static final Parcelable.Creator<g_2> CREATOR = new Parcelable.Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int id = 0;
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: id = ParcelReader.readInt(header, parcel); break;
                    case 2: name = ParcelReader.createString(header, parcel); break;
                    default: ParcelReader.skipUnknownField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new g_2(id, name);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };

    public final int id;
    public final String name;

    public g_2(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
