// Stand-in for a Play services task-call builder: the remote call, whether it retries, its features.
package com.google.android.gms.common.api.internal;

import features.Feature;

public class x_2 {
    public RemoteCall a;
    public boolean b;
    public Feature[] c;

    /** The built call; it needs its remote call. */
    public x_2 a() {
        if (a == null) throw new IllegalArgumentException("execute parameter required");
        return this;
    }
}
