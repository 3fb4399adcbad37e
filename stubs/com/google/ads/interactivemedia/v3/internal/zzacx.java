// Stand-in for an IMA SDK internal: a report-event builder; its message is made on the first change.
package com.google.ads.interactivemedia.v3.internal;

public class zzacx {
    public final String tag;
    public Object b;

    public zzacx(String tag) {
        this.tag = tag;
    }

    /** Readies the message for a change. */
    public void j() {
        if (b == null) b = new zzagj();
    }
}
