// Stand-in for an IMA SDK internal: a timing, from start to end in ms.
package com.google.ads.interactivemedia.v3.internal;

public final class zzagg {
    public final long startMs;
    public final long endMs;

    public zzagg(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
