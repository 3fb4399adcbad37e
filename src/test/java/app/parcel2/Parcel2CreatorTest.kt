/*
 * Table-driven test of the app.parcel2 TypedParcelCreator, which maps type numbers 0 to 29 to
 * parcel readers. Each Row pairs a type number with the fields to write, the class the result must
 * have, the expected values and a lambda that pulls those values out of the parsed object. Written
 * lists field ids with values, so any id left out tests that field's default. The tracked types
 * also report ids, the set of field ids that were present. A second test checks that the tracked
 * types refuse a field running past the object's end.
 */
package app.parcel2

import android.accounts.Account
import auth.parcel.*
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import errors.ParcelParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pairs.NamedInt
import pairs.StringPair
import tracked.*

@RunWith(RobolectricTestRunner::class)
class Parcel2CreatorTest {
    private val intent = pendingIntent()
    private val account = Account("ann", "com.example")
    // Types 0 to 10 in list order; the index becomes the type number and each result is read as
    // ParcelPayload.
    private val payloadTypes = listOf(ParcelPayload::class.java, models.ParcelRecord::class.java, models.ParcelEntry::class.java,
        models.ParcelItem::class.java, models.ParcelState::class.java, models.ParcelData::class.java, models.ParcelInfo::class.java,
        models.ParcelDetails::class.java, models.ParcelSnapshot::class.java, models.ParcelSummary::class.java, models.ParcelValue::class.java)
    // Shared by type 24 and field 2 of type 20; id 4 is left out, so TokenOptions' second flag
    // reads false.
    private val token = Written(1 to true, 2 to "a", 3 to "b", 5 to "c", 6 to listOf("s"), 7 to true)
    // Shared by type 17 and field 6 of type 16, where options!!.value must give the 3L from field
    // 3.
    private val options = Written(1 to 1, 2 to true, 3 to 3L, 4 to true)
    // Only fields 2 and 4 are written, so a payload nested in a TrackedEntry reports ids {2, 4}.
    private val payload = Written(2 to "name", 4 to byteArrayOf(4))
    // Shared by type 14 and field 4 of type 13, where only its fifth list, ["e", "f"], is
    // compared.
    private val group = Written(1 to 1, 2 to listOf("a"), 3 to listOf("b"), 4 to listOf("c"), 5 to listOf("d"), 6 to listOf("e", "f"))

    // Types 0 to 10 get the raw bytes [type, 9], and content must come back as those two bytes.
    @Test fun everyTypeReadsItsFields() = checkRows({ TypedParcelCreator(it) }, payloadTypes.mapIndexed { type, cls ->
        Row(type, byteArrayOf(type.toByte(), 9), cls, listOf(listOf<Byte>(type.toByte(), 9))) { listOf((it as ParcelPayload).content) }
    } + listOf(
        row<StringPair>(11, Written(1 to "a", 2 to "b"), listOf("a", "b")) { listOf(it.first, it.second) },
        row<NamedInt>(12, Written(1 to "n", 2 to 5), listOf("n", 5)) { listOf(it.name, it.number) },
        row<TrackedEntryList>(13, Written(1 to 1, 2 to listOf(Written(5 to "e"), Written(1 to 2, 2 to payload)), 3 to 3, 4 to group),
            listOf(setOf(1, 2, 3, 4), 1, listOf(setOf(5), setOf(1, 2)), 3, listOf("e", "f"))) {
            // Fields 1 to 4 give ids {1,2,3,4}; the first nested entry wrote only field 5 and the
            // second fields 1 and 2, giving [{5}, {1,2}].
            listOf(it.ids, it.version, it.entries!!.map { e -> e.ids }, it.code, it.group!!.fifth) },
        row<StringListGroup>(14, group, listOf(1, listOf("a"), listOf("b"), listOf("c"), listOf("d"), listOf("e", "f"))) {
            listOf(it.version, it.first, it.second, it.third, it.fourth, it.fifth) },
        row<TrackedEntry>(15, Written(1 to 1, 2 to payload, 3 to "x", 4 to "y", 5 to "z"), listOf(setOf(1, 2, 3, 4, 5), 1, setOf(2, 4), "x", "y", "z")) {
            // The entry reports all five ids while its nested payload reports only {2, 4}.
            listOf(it.ids, it.version, it.payload!!.ids, it.first, it.second, it.third) },
        row<TrackedPayload>(16, Written(1 to 1, 2 to "n", 3 to 3, 4 to byteArrayOf(4), 5 to intent, 6 to options),
            listOf(setOf(1, 2, 3, 4, 5, 6), 1, "n", 3, listOf<Byte>(4), intent, 3L)) {
            listOf(it.ids, it.version, it.name, it.code, it.bytes, it.intent, it.options!!.value) },
        row<PayloadOptions>(17, options, listOf(1, true, 3L, true)) { listOf(it.version, it.firstFlag, it.value, it.secondFlag) },
        row<AuthorizationRequest>(18, Written(1 to listOf(Written(2 to "email")), 2 to "a", 3 to true, 5 to account, 6 to "b", 7 to "c", 8 to true),
            listOf(listOf("email"), "a", true, false, account, "b", "c", true)) {
            // Field 4 is not written, so the second flag reads false.
            listOf(it.scopes!!.map { s -> s.scopeUri }, it.first, it.firstFlag, it.secondFlag, it.account, it.second, it.third, it.thirdFlag) },
        row<AuthorizationOutcome>(19, Written(1 to "a", 2 to "b", 3 to "c", 4 to listOf("s"), 5 to Written(2 to "id"), 6 to intent),
            listOf("a", "b", "c", listOf("s"), "id", intent)) {
            // The account is a nested object whose field 2 supplies the id "id".
            listOf(it.first, it.second, it.third, it.strings, it.account!!.id, it.intent) },
        row<SignInOptions>(20, Written(1 to Written(1 to true), 2 to token, 3 to "t", 4 to true, 5 to 5, 6 to Written(1 to true, 2 to byteArrayOf(2), 3 to "c"),
            7 to Written(1 to true, 2 to "{}")), listOf(true, "a", "t", true, 5, listOf<Byte>(2), "{}")) {
            // Nested values are read through their objects, and the challenge bytes become a list
            // so they compare by content.
            listOf(it.toggle!!.flag, it.token!!.first, it.text, it.flag, it.number, it.challenge!!.bytes!!.toList(), it.json!!.text) },
        row<SignInIntentHolder>(21, Written(1 to intent), listOf(intent)) { listOf(it.intent) },
        row<ThemedRequest>(22, Written(1 to 22), listOf(22)) { listOf(it.number) },
        row<SignInIntentOptions>(23, Written(1 to "a", 2 to "b", 3 to "c", 4 to "d", 5 to true, 6 to 6), listOf(6, "a", "b", "c", "d", true)) {
            listOf(it.number, it.first, it.second, it.third, it.fourth, it.flag) },
        row<TokenOptions>(24, token, listOf(true, "a", "b", false, "c", listOf("s"), true)) {
            listOf(it.firstFlag, it.first, it.second, it.secondFlag, it.third, it.strings, it.thirdFlag) },
        row<JsonOptions>(25, Written(1 to true, 2 to "{}"), listOf("{}", true)) { listOf(it.text, it.flag) },
        row<ChallengeOptions>(26, Written(1 to true, 2 to byteArrayOf(2), 3 to "c"), listOf(listOf<Byte>(2), "c", true)) {
            listOf(it.bytes, it.text, it.flag) },
        row<ToggleOptions>(27, Written(1 to true), listOf(true)) { listOf(it.flag) },
        row<SaveAccountLinkingTokenRequest>(28, Written(1 to intent, 2 to "a", 3 to "b", 4 to listOf("s"), 5 to "c", 6 to 6),
            listOf(intent, "a", "b", listOf("s"), "c", 6)) { listOf(it.intent, it.first, it.second, it.strings, it.third, it.number) },
        row<ResultIntentHolder>(29, Written(1 to intent), listOf(intent)) { listOf(it.intent) },
    ))

    /** Kinds 13, 15 and 16 check the end inline: a field that runs past the object's end throws. */
    @Test fun trackedKindsRefuseAFieldPastTheEnd() {
        for (type in listOf(13, 15, 16)) {
            val p = parcelOf(Written(1 to 1))
            // Offset 4 holds the object's size; setting it to 4 puts the end at 12, the bound the
            // error reports, which field 1 then reads past.
            p.setDataPosition(4)
            p.writeInt(4)  // the object's size now ends inside field 1
            // Rewinds so the creator starts at the object's header.
            p.setDataPosition(0)
            val e = assertThrows(ParcelParseException::class.java) { TypedParcelCreator(type).createFromParcel(p) }
            // Passing the message as the assertion text shows which error arrived if it is a
            // different one.
            assertTrue(e.message, e.message!!.startsWith("Overread allowed size end=12"))
        }
    }
}
