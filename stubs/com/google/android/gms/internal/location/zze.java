// Stand-in for Google Play services' com.google.android.gms.internal.location.zze: a SafeParcel object read by its CREATOR; no first-commit code shows its fields.
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

public final class zze {
    public static final Parcelable.Creator<zze> CREATOR = new EmptyObjectCreator<>(zze::new, zze[]::new);
}
