// Stand-ins for Play services' identity requests (AuthorizationRequest, SaveAccountLinkingTokenRequest):
// plain holders of what app.parcel2.TypedParcelCreator types 18 and 28 read.
package com.google.android.gms.auth.api.identity

import android.accounts.Account
import android.app.PendingIntent
import com.google.android.gms.common.api.Scope

/**
 * Unlike Play services' AuthorizationRequest, which is Parcelable, this stub only holds its
 * fields.
 */
class AuthorizationRequest(
    @JvmField val scopes: ArrayList<Scope>?,
    @JvmField val first: String?,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val account: Account?,
    @JvmField val second: String?,
    @JvmField val third: String?,
    @JvmField val thirdFlag: Boolean,
)

class SaveAccountLinkingTokenRequest(
    @JvmField val intent: PendingIntent?,
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val strings: ArrayList<String>?,
    @JvmField val third: String?,
    @JvmField val number: Int,
)
