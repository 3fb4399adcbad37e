// Stand-in for the IMA SDK's internal error reporter: it queues the records it is given.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.data.zzbp;
import com.google.ads.interactivemedia.v3.impl.data.zzbq;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class zzes {
    private static final String SESSION = UUID.randomUUID().toString();
    public final List<Object> reported = new ArrayList<>();

    /** The reporting session that records carry. */
    public static String c() {
        return SESSION;
    }

    /** Queues an error report: the component, the operation and the exception. */
    public void e(zzbp component, zzbq operation, Exception error) {
        f(new Object[] {component, operation, error});
    }

    /** Queues a new report event under the tag and gives its builder. */
    public zzacx b(String tag) {
        zzacx event = new zzacx(tag);
        f(event);
        return event;
    }

    /** A timing from start to end in ms. */
    public static zzagg a(long startMs, long endMs) {
        return new zzagg(startMs, endMs);
    }

    /** Queues one record for reporting. */
    public synchronized void f(Object record) {
        reported.add(record);
    }
}
