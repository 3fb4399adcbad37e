// Stand-in for Google Play services' com.google.android.gms.fido.common.Transport: an authenticator
// transport, by its WebAuthn name; read from a parcel as a bare string.
package com.google.android.gms.fido.common;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public enum Transport {
    /** Named "cable" before WebAuthn level 3 called it "hybrid". */
    HYBRID("cable");

    public static final Parcelable.Creator<Transport> CREATOR = new TypedParcelCreator(15);

    public final String a;

    Transport(String a) {
        this.a = a;
    }
}
