/*
 * Checks that one creator, picked by an integer kind, reads each of thirty hand-built SafeParcel
 * layouts back into the right class with the right field values. Written serializes any list of
 * (field id, value) pairs, choosing the write call by each value's runtime type. parcelOf puts
 * such an object, a bare binder or a bare byte array into a fresh parcel rewound to zero.
 * checkRows feeds each Row to the creator for its kind and compares the class, the projected
 * fields, the final read position and the array component type. A second test writes a full k_2
 * with ParcelCreator.write and reads it back through kind 28.
 */
package auth.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.parcel.FlagHolder
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.*
import common.bundle.BundleEntry
import common.intent.BinderHolder
import common.intent.IntentHolder
import common.packet.DataPacket
import common.packet.DataPacketWithIntent
import common.status.ConnectionError
import common.status.Feature
import common.xml.SafeParcelWriter
import safeparcel.SafeParcels
import account.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A SafeParcel object written with the writer, each field by the type of its value. */
class Written(vararg val fields: Pair<Int, Any>) : Parcelable {
    override fun describeContents() = 0

    /**
     * The casts to Array<Parcelable>, List<String> and List<Parcelable> below are unchecked, and
     * this annotation silences them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun writeToParcel(p: Parcel, flags: Int) {
        // The returned start position is kept so finishObjectHeader can close the header once
        // every field is written.
        val start = SafeParcelWriter.beginObjectHeader(20293, p)
        // Fields are written in the order given, not sorted by id, so a row can list ids out of
        // order (kind 3 writes 2 before 1). Bundle and IBinder are matched before the general
        // Parcelable branch. A list picks the string-list or typed-list call by its first element,
        // so lists must be non-empty. A value of any other type matches no branch and writes
        // nothing.
        for ((id, v) in fields) when (v) {
            is Int -> SafeParcelWriter.writeInt(p, id, v)
            is Boolean -> SafeParcelWriter.writeBoolean(p, id, v)
            is Long -> SafeParcels.writeLong(p, id, v)
            is String -> SafeParcelWriter.writeString(p, id, v, false)
            is ByteArray -> SafeParcels.writeByteArray(p, id, v, false)
            is IntArray -> SafeParcels.writeIntArray(p, id, v, false)
            is Bundle -> SafeParcelWriter.writeBundle(p, id, v, false)
            is IBinder -> SafeParcelWriter.writeBinder(p, id, v)
            is Parcelable -> SafeParcelWriter.writeParcelable(p, id, v, flags, false)
            is Array<*> -> SafeParcelWriter.writeTypedArray(p, id, v as Array<Parcelable>, flags)
            is List<*> -> if (v[0] is String) SafeParcels.writeStringList(p, id, v as List<String>, false)
                else SafeParcels.writeTypedList(p, id, v as List<Parcelable>, false)
        }
        SafeParcelWriter.finishObjectHeader(start, p)
    }
}

/** One kind: what is written (a Written object, a bare binder or a bare byte array), the class and fields read back. */
class Row(val kind: Int, val written: Any, val type: Class<*>, val expected: List<Any?>, val fields: (Any) -> List<Any?>)

/**
 * Reification captures T's class, and the typed projection is wrapped in an untyped lambda so
 * checkRows can treat every row alike. The cast inside runs only after checkRows has already
 * asserted the class.
 */
inline fun <reified T> row(kind: Int, written: Any, expected: List<Any?>, crossinline fields: (T) -> List<Any?>) =
    Row(kind, written, T::class.java, expected) { fields(it as T) }

/**
 * A bare binder goes through writeStrongBinder and a byte array through writeByteArray, for kinds
 * such as 16 that read those directly. Anything else must be Parcelable or the cast throws.
 * Rewinding to 0 lets the creator start at the first byte.
 */
fun parcelOf(written: Any): Parcel = Parcel.obtain().apply {
    when (written) {
        is IBinder -> writeStrongBinder(written)
        is ByteArray -> writeByteArray(written)
        else -> (written as Parcelable).writeToParcel(this, 0)
    }
    setDataPosition(0)
}

/** Reads every row back through its kind's creator and checks the class, the fields, the end position and newArray. */
fun checkRows(creator: (Int) -> Parcelable.Creator<*>, rows: List<Row>) {
    for (r in rows) {
        val p = parcelOf(r.written)
        // The !! makes a null result fail here rather than at the class comparison.
        val got = creator(r.kind).createFromParcel(p)!!
        assertEquals("kind ${r.kind}", r.type, got.javaClass)
        // Byte and int arrays become lists because assertEquals compares arrays by identity. Every
        // message carries the kind so that a failure names its row.
        assertEquals("kind ${r.kind}", r.expected, r.fields(got).map { if (it is ByteArray) it.toList() else if (it is IntArray) it.toList() else it })
        // The position equals the size only when the creator has consumed the whole payload, so
        // stopping short of any written field fails here.
        assertEquals("kind ${r.kind}", p.dataSize(), p.dataPosition())
        // newArray must give an array typed with the row's class, not a generic Object or
        // Parcelable array.
        assertEquals("kind ${r.kind}", r.type, creator(r.kind).newArray(2).javaClass.componentType)
        p.recycle()
    }
}

/**
 * Gives a real PendingIntent from Robolectric's application, so rows can check that an equal one
 * comes back through the parcel.
 */
fun pendingIntent(): PendingIntent =
    PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("open"), PendingIntent.FLAG_IMMUTABLE)

/**
 * The fixtures scope, signInAccount, options, detail and root are Written layouts nested inside
 * several rows, so changing one affects every row that uses it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthParcelCreatorTest {
    private val bundle = Bundle().apply { putString("k", "v") }
    private val account = Account("ann", "com.example")
    private val binder = Binder()
    private val intent = pendingIntent()
    private val uri = Uri.parse("https://example.org/me")
    private val scope = Written(1 to 1, 2 to "email")
    // Its scope list pairs scope with a Written carrying only field 2. The kind 10 row expects
    // that second scope back as [0, "profile"], so an absent int field reads as 0.
    private val signInAccount = Written(2 to "id", 8 to 99L, 10 to listOf(scope, Written(2 to "profile")), 12 to "Doe")
    // Fields 5 and 8 are left out, and kind 9 expects serverAuthCodeRequested false and
    // hostedDomain null for them. Field 9 holds one extension whose field 2 (5) becomes the key of
    // extensions.
    private val options = Written(1 to 3, 2 to listOf(scope), 3 to account, 4 to true, 6 to true, 7 to "client",
        9 to listOf(Written(2 to 5, 3 to bundle)), 10 to "log")
    private val detail = Written(1 to 1, 2 to 5L, 3 to "ann", 4 to 2, 5 to 3, 6 to "data")
    // Field 3 is absent, so kind 24 expects timingEnabled false. Kinds 26 and 27 nest this same
    // layout.
    private val root = Written(1 to 2, 2 to true, 4 to 60, 5 to 10)
    // Reduces scopes to [versionCode, scopeUri] pairs so rows compare plain values. A null list
    // stays null.
    private fun scopes(list: List<Scope>?) = list?.map { listOf(it.versionCode, it.scopeUri) }

    @Test fun everyKindReadsItsFields() = checkRows({ ParcelCreator(it) }, listOf(
        row<AuthRequest>(0, Written(1 to Written(1 to "n", 2 to "v"), 2 to "t", 3 to 7), listOf("n", "v", "t", 7)) {
            // Field 1 is a nested object whose fields 1 and 2 come back as tokenRequest's name and
            // value.
            listOf(it.tokenRequest!!.name, it.tokenRequest.value, it.text, it.code) },
        row<PendingIntentHolder>(1, Written(1 to intent), listOf(intent)) { listOf(it.pendingIntent) },
        row<ProfileInfo>(2, Written(1 to "u", 2 to "s", 3 to "p", 4 to "i", 5 to uri, 6 to "e", 7 to "v", 8 to "l", 9 to Written()),
            listOf("u", "s", "p", "i", uri, "e", "v", "l", true)) {
            // Field 9 is an empty nested object, and the row only requires profileExtra to be
            // non-null.
            listOf(it.username, it.series, it.partTitle, it.id, it.uri, it.email, it.version, it.locale, it.profileExtra != null) },
        row<TokenRequest>(3, Written(2 to "v", 1 to "n"), listOf("n", "v")) { listOf(it.name, it.value) },
        row<DataPacket>(4, Written(1000 to 9, 1 to "n", 2 to 2, 3 to 3L, 4 to byteArrayOf(4), 5 to bundle),
            listOf(9, "n", 2, 3L, listOf<Byte>(4), "v")) {
            // Id 1000 is written first and read as versionCode 9. The one-byte array is compared
            // as a list.
            listOf(it.versionCode, it.name, it.type, it.timestamp, it.data, it.extras!!.getString("k")) },
        row<DataPacketWithIntent>(5, Written(1 to 1, 2 to intent, 3 to 3, 4 to bundle, 5 to byteArrayOf(5), 1000 to 9),
            listOf(9, 1, intent, 3, "v", listOf<Byte>(5))) {
            // Here id 1000 is written last and comes back as format, while field 1 comes back as
            // result. Expected values follow the projection order, not the ids.
            listOf(it.format, it.result, it.intent, it.position, it.message!!.getString("k"), it.read) },
        row<BundleEntry>(6, Written(1 to 1, 2 to 2, 3 to bundle), listOf(1, 2, "v")) { listOf(it.version, it.type, it.bundle!!.getString("k")) },
        row<SignInConfiguration>(7, Written(2 to "pkg", 5 to options), listOf("pkg", "client")) {
            // Only fields 2 and 5 are written, and field 5 carries the whole options layout,
            // checked through its serverClientId.
            listOf(it.packageName, it.options!!.serverClientId) },
        row<GoogleSignInAccount>(8, Written(1 to 1, 2 to "id", 3 to "tok", 4 to "a@b", 5 to "Ann", 6 to uri, 7 to "code", 8 to 8L,
            9 to "obf", 10 to listOf(scope), 11 to "Ann", 12 to "Doe"),
            listOf(1, "id", "tok", "a@b", "Ann", uri, "code", 8L, "obf", listOf(listOf(1, "email")), "Ann", "Doe")) {
            listOf(it.versionCode, it.id, it.idToken, it.email, it.displayName, it.photoUrl, it.serverAuthCode, it.expirationTime,
                it.obfuscatedIdentifier, scopes(it.grantedScopes), it.givenName, it.familyName) },
        row<GoogleSignInOptions>(9, options, listOf(3, listOf(listOf(1, "email")), account, true, false, true, "client", null, setOf(5), "v", "log")) {
            listOf(it.versionCode, scopes(it.scopes), it.account, it.idTokenRequested, it.serverAuthCodeRequested,
                it.forceCodeForRefreshToken, it.serverClientId, it.hostedDomain, it.extensions.keys, it.extensions[5]!!.bundle!!.getString("k"),
                it.logSessionId) },
        row<SignInAccount>(10, Written(7 to signInAccount, 8 to "u1"), listOf("", "id", 99L, listOf(listOf(1, "email"), listOf(0, "profile")), "u1")) {
            // Only fields 7 and 8 are written. The account comes from the nested signInAccount,
            // whose field 8 gives expirationTime 99.
            listOf(it.email, it.account!!.id, it.account.expirationTime, scopes(it.account.grantedScopes), it.userId) },
        row<AccountDetail>(11, detail, listOf(1, 5L, "ann", 2, 3, "data")) {
            listOf(it.versionCode, it.timestamp, it.accountName, it.changeType, it.eventIndex, it.changeData) },
        row<AccountRecord>(12, Written(1 to 1, 2 to 2, 3 to "ann", 4 to account), listOf(1, 2, "ann", account)) {
            listOf(it.versionCode, it.eventIndex, it.accountName, it.account) },
        row<AccountList>(13, Written(1 to 1, 2 to listOf(detail, detail)), listOf(1, listOf("data", "data"))) {
            // details comes from a typed list holding detail twice, projected to each one's
            // changeData.
            listOf(it.versionCode, it.details!!.map { d -> d.changeData }) },
        row<TokenData>(14, Written(1 to 1, 2 to "tok", 3 to 30L, 4 to true, 6 to listOf("s1", "s2"), 7 to "sd"),
            listOf(1, "tok", 30L, true, false, listOf("s1", "s2"), "sd")) {
            // Field 5 is absent, so isSnowballed is expected false. Field 6 is written as a string
            // list because its first element is a String.
            listOf(it.versionCode, it.token, it.expirationTime, it.isCached, it.isSnowballed, it.grantedScopes, it.scopeData) },
        row<IntentHolder>(15, Written(1 to Intent("go")), listOf("go")) { listOf(it.intent!!.action) },
        row<BinderHolder>(16, binder, listOf(binder)) { listOf(it.binder) },
        row<Scope>(17, scope, listOf(1, "email")) { listOf(it.versionCode, it.scopeUri) },
        row<Status>(18, Written(1 to 8, 2 to "msg", 3 to intent, 4 to Written()), listOf(8, "msg", intent, ConnectionError::class.java)) {
            // Field 4 is an empty nested object, and only the class of connectionResult is
            // compared.
            listOf(it.statusCode, it.statusMessage, it.pendingIntent, it.connectionResult.javaClass) },
        row<g_2>(19, Written(1 to 4, 2 to "name"), listOf(4, "name")) { listOf(it.id, it.name) },
        row<x_2>(20, Written(1 to 1, 2 to listOf(Written(1 to 7), Written(1 to 8))), listOf(1, listOf(7, 8))) {
            // Two nested objects in a typed list give items whose keys are 7 and 8.
            listOf(it.versionCode, it.items!!.map { s -> s.key }) },
        row<s_2>(21, Written(1 to 1, 2 to 2, 3 to 3, 4 to 4L, 5 to 5L, 6 to "m", 7 to "e", 8 to 8),
            listOf(1, 2, 3, 4L, 5L, "m", "e", 8, -1)) {
            // Eight fields are written but nine are compared. latency has no field and is expected
            // to be -1.
            listOf(it.key, it.resultCode, it.connectionCode, it.startTime, it.endTime, it.moduleId, it.entryPoint, it.serviceId, it.latency) },
        row<g0_2>(22, Written(1 to 1, 2 to account, 3 to 3, 4 to signInAccount), listOf(1, account, 3, "Doe")) {
            // The nested signInAccount layout is checked only through its familyName, Doe from
            // field 12.
            listOf(it.versionCode, it.account, it.sessionId, it.signInAccount!!.familyName) },
        row<h0_2>(23, Written(1 to 1, 2 to binder, 3 to Written(), 5 to true), listOf(1, binder, true, false, true)) {
            // Field 4 is skipped and expected false, while field 5 gives true. Empty field 3 only
            // has to yield a non-null connectionError.
            listOf(it.versionCode, it.binder, it.connectionError != null, it.saveDefaultAccount, it.fromCrossClientAuth) },
        row<v_2>(24, root, listOf(2, true, false, 60, 10)) { listOf(it.version, it.enabled, it.timingEnabled, it.batchPeriod, it.maxCalls) },
        row<q0_2>(25, Written(1 to 5), listOf(5)) { listOf(it.value) },
        row<v0_2>(26, Written(1 to bundle, 2 to arrayOf(Feature(), Feature()), 3 to 3, 4 to Written(1 to root, 5 to 4)),
            listOf("v", 2, Feature::class.java, 3, 60, 4)) {
            // Field 2 is a typed array of two Feature objects, whose component type must survive.
            // Field 4 wraps root with maxCalls 4 in field 5, so batchPeriod 60 comes from root and
            // maxCalls 4 from the outer layer.
            listOf(it.extras!!.getString("k"), it.features!!.size, it.features.javaClass.componentType, it.count,
                it.telemetryConfiguration!!.rootConfiguration!!.batchPeriod, it.telemetryConfiguration.maxCalls) },
        row<j_2>(27, Written(1 to root, 2 to true, 3 to true, 4 to intArrayOf(1, 2), 5 to 5, 6 to intArrayOf(3)),
            listOf(10, true, true, listOf(1, 2), 5, listOf(3))) {
            // rootConfiguration.maxCalls is 10 from root while the outer maxCalls is 5. Both int
            // arrays are compared as lists.
            listOf(it.rootConfiguration!!.maxCalls, it.enabled, it.timingEnabled, it.methodIds, it.maxCalls, it.excludedMethodIds) },
        row<k_2>(28, Written(9 to 9), listOf(k_2.H, 0, k_2.I, k_2.I)) { listOf(it.f, it.i!!.size(), it.w, it.C) },
        row<FlagHolder>(29, Written(1 to true, 2 to 5), listOf(5, true)) { listOf(it.count, it.enabled) },
    ))

    // Complements the kind 28 row, which writes only field 9: here every constructor argument is
    // set, so any field the writer and reader disagree on shows up.
    @Test fun writeGivesTheK2ThatKind28Reads() {
        // The two Feature arrays have lengths 1 and 2, so if w and C were swapped, the size
        // comparison would catch it.
        val written = k_2(1, 2, 3, "pkg", binder, arrayOf(Scope(1, "email"), Scope(2, "profile")), bundle, account,
            arrayOf(Feature()), arrayOf(Feature(), Feature()), true, 13, true, "tag")
        val p = Parcel.obtain()
        // Writing leaves the position at the end, so the parcel is rewound before kind 28 reads
        // it.
        ParcelCreator.write(written, p, 0)
        p.setDataPosition(0)
        val read = ParcelCreator(28).createFromParcel(p) as k_2
        // Arrays are reduced to sizes or mapped values, and the bundle to its "k" entry, because
        // neither compares by content.
        fun fields(k: k_2) = listOf(k.a, k.b, k.c, k.d, k.e, k.f!!.map { it.scopeUri }, k.i!!.getString("k"), k.v,
            k.w!!.size, k.C!!.size, k.D, k.E, k.F, k.G)
        assertEquals(fields(written), fields(read))
        // The scopes must come back as a Scope array, not a generic Parcelable one.
        assertSame(Scope::class.java, read.f!!.javaClass.componentType)
        assertEquals(p.dataSize(), p.dataPosition())
    }
}
