// Stand-in for an IMA SDK internal: the consent check, answering the consent the config carries.
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

public final class zzea {
    private zzea() {}

    public static boolean a(Context context, boolean consent) {
        return consent;
    }
}
