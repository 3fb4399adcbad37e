// Stand-in for Google Play services' com.google.android.gms.fido.u2f.api.common.RegisterRequestParams: a plain holder of what the SafeParcel creators pass it.
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import java.util.List;
import parcel.creators.AuthenticatorRequest;
import parcel.creators.ConsentRequest;
import parcel.creators.SignedRegistration;

/**
 * Unlike the Play services class, which is Parcelable, this stub only holds the values passed in.
 */
public final class RegisterRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri uri;
    public final List<SignedRegistration> registrations;
    public final List<AuthenticatorRequest> requests;
    public final ConsentRequest consent;
    public final String appId;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri uri, List<SignedRegistration> registrations, List<AuthenticatorRequest> requests, ConsentRequest consent, String appId) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.uri = uri;
        this.registrations = registrations;
        this.requests = requests;
        this.consent = consent;
        this.appId = appId;
    }
}
