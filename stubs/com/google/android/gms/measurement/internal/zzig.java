// Stand-in for the Play services measurement service: it holds the engine, and its two static
// steps (actions 0 and 1) act through it.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementEngine;
import app.measurement.UploadCursor;

public class zzig {
    public final MeasurementEngine a;

    public zzig(MeasurementEngine a) {
        this.a = a;
    }

    /** Action 0: refreshes the cursor's app. */
    public static void zza(zzig service, UploadCursor cursor) {
        service.a.ensureStarted();
        service.a.refreshApp(cursor);
    }

    /** Action 1: schedules the cursor's app. */
    public static void zzb(zzig service, UploadCursor cursor) {
        service.a.ensureStarted();
        service.a.scheduleApp(cursor);
    }
}
