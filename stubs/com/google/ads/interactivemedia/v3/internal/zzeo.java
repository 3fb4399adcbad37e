// Stand-in for an IMA SDK internal: the identifier config (context, App Set use and wait in ms,
// consent, reporter, hosts left without a token, token loader).
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import java.util.List;

public class zzeo {
    public Context a;
    public boolean b;
    public long c;
    public boolean d;
    public zzes e;
    public Hosts f = new Hosts();
    public zzdy g;

    /** The hosts whose ad requests get no token. */
    public static class Hosts {
        public List<String> c;
    }
}
