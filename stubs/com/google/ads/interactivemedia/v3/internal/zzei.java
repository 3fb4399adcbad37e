// Stand-in for an IMA SDK internal: the source of whether requests are idless.
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Future;

public class zzei {
    public final Future<Boolean> a;

    public zzei(Future<Boolean> a) {
        this.a = a;
    }

    public Future<Boolean> b() {
        return a;
    }
}
