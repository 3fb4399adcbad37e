// Stand-in for the IMA SDK's internal error reporter: it queues the records it is given.
package com.google.ads.interactivemedia.v3.internal;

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

    /** Queues one record for reporting. */
    public synchronized void f(Object record) {
        reported.add(record);
    }
}
