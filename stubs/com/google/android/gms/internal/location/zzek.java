// Stand-in for Google Play services' com.google.android.gms.internal.location.zzek: a SafeParcel object read by its CREATOR; no first-commit code shows its fields.
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

public final class zzek {
    public static final Parcelable.Creator<zzek> CREATOR = new EmptyObjectCreator<>(zzek::new, zzek[]::new);
}
