// Stand-in for Google Play services' com.google.android.gms.fido.u2f.api.common.SignRequestParams: a plain holder of what the SafeParcel creators pass it.
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import java.util.List;
import parcel.creators.AuthenticatorRequest;
import parcel.creators.ConsentRequest;

/**
 * Unlike the Play services class, which is Parcelable, this stub only holds the values passed in.
 */
public final class SignRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri uri;
    public final byte[] challenge;
    public final List<AuthenticatorRequest> requests;
    public final ConsentRequest consent;
    public final String handle;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri uri, byte[] challenge, List<AuthenticatorRequest> requests, ConsentRequest consent, String handle) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.uri = uri;
        this.challenge = challenge;
        this.requests = requests;
        this.consent = consent;
        this.handle = handle;
    }
}
