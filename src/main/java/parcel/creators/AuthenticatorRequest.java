/*
 * Holds a nested AccountRequest and two strings, set once by the constructor.
 */
package parcel.creators;

import android.os.Parcelable;

public final class AuthenticatorRequest {
    /**
     * No import names TypedParcelCreator, so this resolves to the class in parcel.creators, built
     * here with 2.
     */
    public static final Parcelable.Creator<AuthenticatorRequest> CREATOR = new TypedParcelCreator(2);

    public final AccountRequest accountRequest;
    public final String packageName;
    public final String complianceOverride;

    public AuthenticatorRequest(AccountRequest accountRequest, String packageName, String complianceOverride) {
        this.accountRequest = accountRequest;
        this.packageName = packageName;
        this.complianceOverride = complianceOverride;
    }
}
