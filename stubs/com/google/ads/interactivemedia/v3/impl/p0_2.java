// Stand-in for an IMA SDK internal: the part that holds the idless-mode source.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzei;

public class p0_2 {
    public zzei s;
}
