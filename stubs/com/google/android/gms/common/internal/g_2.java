// Stand-in for a Google Play services internal SafeParcel type (an id and a name): a plain holder
// of what the SafeParcel creators pass it.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import auth.parcel.ParcelCreator;

public final class g_2 {
    /** auth.parcel.ParcelCreator kind 19 builds g_2. */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<g_2> CREATOR = (Parcelable.Creator<g_2>) (Parcelable.Creator<?>) new ParcelCreator(19);

    public final int id;
    public final String name;

    public g_2(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
