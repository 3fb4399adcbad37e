/*
 * Defines plain holders for account changes, exposed as public JVM fields: one change detail, a
 * name paired with an Account, and a versioned list of details. Only AccountDetail has a CREATOR
 * for parcels.
 */
package account.model

import android.accounts.Account
import android.os.Parcelable
import auth.parcel.ParcelCreator

// Built by auth.parcel.ParcelCreator kinds 11, 12 and 13.

class AccountDetail(
    @JvmField val versionCode: Int,
    @JvmField val timestamp: Long,
    @JvmField val accountName: String?,
    @JvmField val changeType: Int,
    @JvmField val eventIndex: Int,
    @JvmField val changeData: String?,
) {
    companion object {
        /**
         * Only the Parcelable.Creator type is checked at runtime; the element type is not.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(11) as Parcelable.Creator<AccountDetail>
    }
}

class AccountRecord(
    @JvmField val versionCode: Int,
    @JvmField val eventIndex: Int,
    @JvmField val accountName: String?,
    @JvmField val account: Account?,
)

class AccountList(@JvmField val versionCode: Int, @JvmField val details: ArrayList<AccountDetail>?)
