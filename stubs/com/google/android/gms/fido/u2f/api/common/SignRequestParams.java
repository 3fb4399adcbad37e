// Stand-in for Google Play services' com.google.android.gms.fido.u2f.api.common.SignRequestParams: a plain holder of what the SafeParcel creators pass it.
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import java.util.List;
import parcel.creators.AuthenticatorRequest;
import parcel.creators.ConsentRequest;

public final class SignRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] challenge;
    public final List<AuthenticatorRequest> requests;
    public final ConsentRequest consent;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] challenge, List<AuthenticatorRequest> requests, ConsentRequest consent, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.challenge = challenge;
        this.requests = requests;
        this.consent = consent;
        this.displayHint = displayHint;
    }
}
