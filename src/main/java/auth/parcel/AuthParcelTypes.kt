/*
 * Plain holders for auth requests, options and results. @JvmField makes each property a public
 * Java field, so Java readers use no getters. AuthRequest nests a TokenRequest, and SignInOptions
 * nests ToggleOptions, TokenOptions, ChallengeOptions and JsonOptions. Each of those five nested
 * types carries a static CREATOR for reading it as a nested value.
 */
package auth.parcel

import android.app.PendingIntent
import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import common.profile.ProfileExtra

// The types that ParcelCreator (kinds 0 to 3) and app.parcel2.TypedParcelCreator (types 19 to 28
// and its default) build: each keeps its constructor arguments.

class AuthRequest(@JvmField val tokenRequest: TokenRequest?, @JvmField val text: String?, @JvmField val code: Int)

/**
 * PendingIntentHolder, SignInIntentHolder and ResultIntentHolder have the same shape but are
 * distinct types, so one cannot stand in for another.
 */
class PendingIntentHolder(@JvmField val pendingIntent: PendingIntent?)

class ProfileInfo(
    @JvmField val username: String?,
    @JvmField val series: String?,
    @JvmField val partTitle: String?,
    @JvmField val id: String?,
    @JvmField val uri: Uri?,
    @JvmField val email: String?,
    @JvmField val version: String?,
    @JvmField val locale: String?,
    @JvmField val profileExtra: ProfileExtra?,
)

/**
 * Its CREATOR comes from ParcelCreator kind 3, while the option types below use
 * TypedParcelCreator.
 */
class TokenRequest(@JvmField val name: String?, @JvmField val value: String?) {
    companion object {
        /**
         * At run time the cast only checks for Parcelable.Creator, because the type argument is
         * erased. The suppression covers that unchecked part.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(3) as Parcelable.Creator<TokenRequest>
    }
}

class AuthorizationOutcome(
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: String?,
    @JvmField val strings: ArrayList<String>?,
    @JvmField val account: GoogleSignInAccount?,
    @JvmField val intent: PendingIntent?,
)

/**
 * Every nested option may be null; only flag and number always hold a value.
 */
class SignInOptions(
    @JvmField val toggle: ToggleOptions?,
    @JvmField val token: TokenOptions?,
    @JvmField val text: String?,
    @JvmField val flag: Boolean,
    @JvmField val number: Int,
    @JvmField val challenge: ChallengeOptions?,
    @JvmField val json: JsonOptions?,
)

class SignInIntentHolder(@JvmField val intent: PendingIntent?)

class ThemedRequest(@JvmField val number: Int)

class SignInIntentOptions(
    @JvmField val number: Int,
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: String?,
    @JvmField val fourth: String?,
    @JvmField val flag: Boolean,
)

class TokenOptions(
    @JvmField val firstFlag: Boolean,
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val secondFlag: Boolean,
    @JvmField val third: String?,
    @JvmField val strings: ArrayList<String>?,
    @JvmField val thirdFlag: Boolean,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = app.parcel2.TypedParcelCreator(24) as Parcelable.Creator<TokenOptions>
    }
}

class JsonOptions(@JvmField val text: String?, @JvmField val flag: Boolean) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = app.parcel2.TypedParcelCreator(25) as Parcelable.Creator<JsonOptions>
    }
}

class ChallengeOptions(@JvmField val bytes: ByteArray?, @JvmField val text: String?, @JvmField val flag: Boolean) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = app.parcel2.TypedParcelCreator(26) as Parcelable.Creator<ChallengeOptions>
    }
}

class ToggleOptions(@JvmField val flag: Boolean) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = app.parcel2.TypedParcelCreator(27) as Parcelable.Creator<ToggleOptions>
    }
}

class ResultIntentHolder(@JvmField val intent: PendingIntent?)
