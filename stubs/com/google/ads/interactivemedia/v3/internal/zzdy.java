// Stand-in for an IMA SDK internal: the ads-identity-token loader, its client, reporter and timeout (ms).
package com.google.ads.interactivemedia.v3.internal;

public class zzdy {
    public zzmt a;
    public zzes b;
    public int c;
}
