// Stand-in for a Play services measurement Handler.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzdj extends Handler {
    public zzdj(Looper looper) {
        super(looper);
    }
}
