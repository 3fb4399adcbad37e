// Stand-in for an IMA SDK internal: its debug log.
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzfa {
    private zzfa() {}

    public static void d(String message) {
        Log.d("IMASDK", message);
    }
}
