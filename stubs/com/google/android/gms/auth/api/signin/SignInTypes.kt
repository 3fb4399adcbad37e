// Stand-ins for Play services' sign-in account and options (GoogleSignInAccount, GoogleSignInOptions,
// SignInAccount): plain holders of what auth.parcel.ParcelCreator kinds 8, 9 and 10 read.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.net.Uri
import android.os.Parcelable
import auth.parcel.ParcelCreator
import com.google.android.gms.common.api.Scope
import common.bundle.BundleEntry

/**
 * Unlike Play services' GoogleSignInAccount, which is Parcelable, this stub has a CREATOR but does
 * not implement Parcelable, so it cannot be written to a parcel.
 */
class GoogleSignInAccount(
    @JvmField val versionCode: Int,
    @JvmField val id: String?,
    @JvmField val idToken: String?,
    @JvmField val email: String?,
    @JvmField val displayName: String?,
    @JvmField val photoUrl: Uri?,
    @JvmField val serverAuthCode: String?,
    @JvmField val expirationTime: Long,
    @JvmField val obfuscatedIdentifier: String?,
    @JvmField val grantedScopes: ArrayList<Scope>?,
    @JvmField val givenName: String?,
    @JvmField val familyName: String?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(8) as Parcelable.Creator<GoogleSignInAccount>
    }
}

class GoogleSignInOptions(
    @JvmField val versionCode: Int,
    @JvmField val scopes: ArrayList<Scope>?,
    @JvmField val account: Account?,
    @JvmField val idTokenRequested: Boolean,
    @JvmField val serverAuthCodeRequested: Boolean,
    @JvmField val forceCodeForRefreshToken: Boolean,
    @JvmField val serverClientId: String?,
    @JvmField val hostedDomain: String?,
    @JvmField val extensions: Map<Int, BundleEntry>,
    @JvmField val logSessionId: String?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(9) as Parcelable.Creator<GoogleSignInOptions>

        /** The extensions keyed by their type; none when the list is absent. */
        @JvmStatic
        fun g(extensions: List<BundleEntry>?): Map<Int, BundleEntry> =
            HashMap<Int, BundleEntry>().apply { extensions?.forEach { put(it.type, it) } }
    }
}

class SignInAccount(
    @JvmField val email: String?,
    @JvmField val account: GoogleSignInAccount?,
    @JvmField val userId: String?,
)
