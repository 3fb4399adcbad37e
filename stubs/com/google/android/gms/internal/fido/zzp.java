// Stand-in for Google Play services' connected FIDO client: it holds the service it talks to.
package com.google.android.gms.internal.fido;

public class zzp {
    private final zzs service;

    public zzp(zzs service) {
        this.service = service;
    }

    public zzs getService() {
        return service;
    }
}
