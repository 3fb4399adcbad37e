// Stand-in for an IMA SDK internal: the API feature the token call needs.
package com.google.ads.interactivemedia.v3.internal;

import features.Feature;

public final class zzot {
    private zzot() {}

    public static final Feature a = new Feature();
}
