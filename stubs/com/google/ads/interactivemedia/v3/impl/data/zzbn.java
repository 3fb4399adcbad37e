// Stand-in for an IMA SDK internal: the advertising identifier info of an ad request.
package com.google.ads.interactivemedia.v3.impl.data;

public final class zzbn {
    public final int scope;
    public final String id;
    public final String idType;
    public final String appSetId;
    public final String token;
    public final boolean limitAdTracking;

    private zzbn(int scope, String id, String idType, String appSetId, String token, boolean limitAdTracking) {
        this.scope = scope;
        this.id = id;
        this.idType = idType;
        this.appSetId = appSetId;
        this.token = token;
        this.limitAdTracking = limitAdTracking;
    }

    public static zzbn d(int scope, String id, String idType, String appSetId, String token, boolean limitAdTracking) {
        return new zzbn(scope, id, idType, appSetId, token, limitAdTracking);
    }
}
