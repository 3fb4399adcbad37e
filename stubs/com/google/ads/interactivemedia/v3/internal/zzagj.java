// Stand-in for an IMA SDK internal: a report-event message with its timing.
package com.google.ads.interactivemedia.v3.internal;

public class zzagj {
    public zzagg timing;

    public static void F(zzagj message, zzagg timing) {
        message.timing = timing;
    }
}
