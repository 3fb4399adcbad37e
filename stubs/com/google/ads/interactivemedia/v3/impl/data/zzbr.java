// Stand-in for the IMA SDK's error-log record.
package com.google.ads.interactivemedia.v3.impl.data;

public final class zzbr {
    public final long time;
    public final Object event;
    public final String session;

    private zzbr(long time, Object event, String session) {
        this.time = time;
        this.event = event;
        this.session = session;
    }

    public static zzbr d(long time, Object a, Object b, Object event, Object c, String session) {
        return new zzbr(time, event, session);
    }
}
