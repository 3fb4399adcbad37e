/*
 * Rebuilds objects from a Parcel for one of many record kinds, with the kind fixed by the integer
 * given to the constructor. Kinds 0 to 10 hand the parcel straight to that class's own Parcel
 * constructor. Kinds 11 to 28, and every other value, are decoded here with one repeated pattern:
 * get the object's end offset from ParcelReader, loop over header-tagged fields, branch on the
 * field number, skip unknown numbers, and then check the final position against the end. The
 * decoded values go to the target constructor, so absent fields arrive as null, 0, 0L or false.
 * newArray uses the same kind numbers, so each kind also gets an array of its own element type.
 */
package app.parcel2

import android.accounts.Account
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import reader.ParcelReader

/**
 * type is the only state and never changes, so an instance always produces the same kind.
 * createFromParcel and newArray must stay in step for every value, including the else fallback,
 * which both map to ResultIntentHolder.
 */
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position. For the inline kinds, a successful return means
     * the position was checked against the object's end, so the caller can go on to whatever
     * follows.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Kinds 0 to 10 do no framing here; all reading for these kinds happens in the
            // constructors that receive the parcel.
            0 -> ParcelPayload(parcel)
            1 -> models.ParcelRecord(parcel)
            2 -> models.ParcelEntry(parcel)
            3 -> models.ParcelItem(parcel)
            4 -> models.ParcelState(parcel)
            5 -> models.ParcelData(parcel)
            6 -> models.ParcelInfo(parcel)
            7 -> models.ParcelDetails(parcel)
            8 -> models.ParcelSnapshot(parcel)
            9 -> models.ParcelSummary(parcel)
            10 -> models.ParcelValue(parcel)
            // Two strings, id 1 and id 2, for StringPair. Either one stays null if its field is
            // absent.
            11 -> {
                // end is the absolute parcel position where this object ends. Every field
                // loop below reads until dataPosition reaches it.
                val end = ParcelReader.readObjectEnd(parcel)
                // Both locals start at null. If id 1 appears twice, the later value wins, because
                // each read simply overwrites.
                var first: String? = null
                var second: String? = null
                // Fields may arrive in any order, and any of them may be missing. Unknown numbers
                // go to skipField, so extra fields are passed over and the decode does not fail.
                while (parcel.dataPosition() < end) {
                    // Each iteration consumes exactly one header int before the field it
                    // describes. The value read must therefore start right after the header, and
                    // the loop condition is re-checked only once that field has been fully read.
                    val readHeader = parcel.readInt()
                    // toChar keeps the header's low 16 bits as the field number. For example, a
                    // header of 0x00080002 has low bits 2 and selects the id 2 branch whatever its
                    // upper bits hold. The full header is still passed to each ParcelReader call.
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0002' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                // The end check runs only after the loop, so a field that overshoots end is
                // caught here and not inside the loop.
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow field-number order: id 1 and then id 2.
                pairs.StringPair(first, second)
            }
            // Same framing as kind 11, with a string at id 1 and an int at id 2.
            12 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var name: String? = null
                // number stays 0 when id 2 is missing, so NamedInt receives the same value as for
                // an explicit 0.
                var number = 0
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            name = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0002' -> {
                            number = ParcelReader.readInt(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                pairs.NamedInt(name, number)
            }
            // This kind, together with kinds 15 and 16, records every field number actually read
            // in set and passes that set to the constructor. Which fields were present therefore
            // travels with the result, separate from their default values.
            13 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                // Each recognised id is added after its value is read. Reading id 2 twice still
                // leaves one entry, because HashSet ignores duplicates, and ids sent to skipField
                // are never added.
                val set = HashSet<Int>()
                var version = 0
                var code = 0
                var entries: ArrayList<tracked.TrackedEntry>? = null
                var group: tracked.StringListGroup? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            version = ParcelReader.readInt(readHeader, parcel)
                            set.add(1)
                        }
                        '\u0002' -> {
                            // Reads a list whose elements are built by TrackedEntry.CREATOR. The
                            // list replaces any list read earlier under id 2.
                            entries = ParcelReader.readTypedList(parcel, readHeader, tracked.TrackedEntry.CREATOR)
                            set.add(2)
                        }
                        '\u0003' -> {
                            code = ParcelReader.readInt(readHeader, parcel)
                            set.add(3)
                        }
                        '\u0004' -> {
                            // readParcelable is cast to the expected class. A null result stays
                            // null through the nullable cast, while an object of another class
                            // would throw ClassCastException.
                            group = ParcelReader.readParcelable(parcel, readHeader, tracked.StringListGroup.CREATOR) as tracked.StringListGroup?
                            set.add(4)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                // The loop only stops once the position reaches or passes end. Any inequality
                // here therefore means the last field ran past the object's end. This case makes
                // that test inline instead of calling checkAtEnd, and puts the end offset in the
                // message.
                if (parcel.dataPosition() != end) {
                    throw errors.ParcelParseException("Overread allowed size end=$end", parcel)
                }
                // set comes first; the other arguments follow id order 1 to 4: version, entries,
                // code, group.
                tracked.TrackedEntryList(set, version, entries, code, group)
            }
            // An int at id 1 and five string lists at ids 2 to 6. No presence set is kept, so a
            // missing list simply arrives as null with no record that it was absent.
            14 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var version = 0
                var first: ArrayList<String>? = null
                var second: ArrayList<String>? = null
                var third: ArrayList<String>? = null
                var fourth: ArrayList<String>? = null
                var fifth: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            version = ParcelReader.readInt(readHeader, parcel)
                        }
                        '\u0002' -> {
                            first = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0003' -> {
                            second = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0004' -> {
                            third = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0005' -> {
                            fourth = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0006' -> {
                            fifth = ParcelReader.readStringList(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 6.
                tracked.StringListGroup(version, first, second, third, fourth, fifth)
            }
            // Same presence tracking as kind 13, over ids 1 to 5. The payload at id 2 is itself
            // decoded by TrackedPayload.CREATOR, so this parse descends into an object nested
            // inside this one's bounds.
            15 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                val set = HashSet<Int>()
                var version = 0
                var payload: tracked.TrackedPayload? = null
                var first: String? = null
                var second: String? = null
                var third: String? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            version = ParcelReader.readInt(readHeader, parcel)
                            set.add(1)
                        }
                        '\u0002' -> {
                            // The nested payload is read wholly before the loop checks the
                            // position again. If it runs past this object's end, only the test
                            // after the loop detects that.
                            payload = ParcelReader.readParcelable(parcel, readHeader, tracked.TrackedPayload.CREATOR) as tracked.TrackedPayload?
                            set.add(2)
                        }
                        '\u0003' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                            set.add(3)
                        }
                        '\u0004' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                            set.add(4)
                        }
                        '\u0005' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                            set.add(5)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                // Same exact-position test as kind 13. For example, with end at 200, a last field
                // that leaves the position at 208 stops the loop and throws here.
                if (parcel.dataPosition() != end) {
                    throw errors.ParcelParseException("Overread allowed size end=$end", parcel)
                }
                // set first, then ids 1 to 5 in order.
                tracked.TrackedEntry(set, version, payload, first, second, third)
            }
            // Presence-tracked kind with six fields: an int, a string, an int, a byte array, a
            // PendingIntent and a nested PayloadOptions. version and code default to 0 and the
            // rest to null when absent.
            16 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                val set = HashSet<Int>()
                var version = 0
                var name: String? = null
                var code = 0
                var bytes: ByteArray? = null
                var intent: PendingIntent? = null
                var options: tracked.PayloadOptions? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            version = ParcelReader.readInt(readHeader, parcel)
                            set.add(1)
                        }
                        '\u0002' -> {
                            name = ParcelReader.readString(readHeader, parcel)
                            set.add(2)
                        }
                        '\u0003' -> {
                            code = ParcelReader.readInt(readHeader, parcel)
                            set.add(3)
                        }
                        '\u0004' -> {
                            // The byte array is kept as ParcelReader returns it. If id 4 is
                            // absent, bytes stays null.
                            bytes = ParcelReader.readByteArray(readHeader, parcel)
                            set.add(4)
                        }
                        '\u0005' -> {
                            // Uses the platform's PendingIntent.CREATOR, so this field is read in
                            // the framework's own PendingIntent layout.
                            intent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR) as PendingIntent?
                            set.add(5)
                        }
                        '\u0006' -> {
                            // PayloadOptions is a nested object decoded by its own CREATOR within
                            // this object's bounds. It is the same class that kind 17 builds
                            // below.
                            options = ParcelReader.readParcelable(parcel, readHeader, tracked.PayloadOptions.CREATOR) as tracked.PayloadOptions?
                            set.add(6)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw errors.ParcelParseException("Overread allowed size end=$end", parcel)
                }
                // set first, then ids 1 to 6 in order.
                tracked.TrackedPayload(set, version, name, code, bytes, intent, options)
            }
            // Mixed scalars: id 1 is an int, ids 2 and 4 are booleans, and id 3 is a long.
            17 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var version = 0
                // value is a Long read with readLong, so its default is 0L and not an Int 0.
                var value = 0L
                var firstFlag = false
                var secondFlag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            version = ParcelReader.readInt(readHeader, parcel)
                        }
                        '\u0002' -> {
                            firstFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0003' -> {
                            value = ParcelReader.readLong(readHeader, parcel)
                        }
                        '\u0004' -> {
                            secondFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // The locals are declared in another order, but the constructor receives them in
                // id order 1 to 4: version, firstFlag, value, secondFlag.
                tracked.PayloadOptions(version, firstFlag, value, secondFlag)
            }
            // Builds the Play services AuthorizationRequest from fields with ids 1 to 8. Nothing
            // here records which ids were present.
            18 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var scopes: ArrayList<Scope>? = null
                var first: String? = null
                var firstFlag = false
                var secondFlag = false
                var account: Account? = null
                var second: String? = null
                var third: String? = null
                var thirdFlag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            // Scopes are read as a typed list through the library's Scope.CREATOR
                            // and stay null when id 1 is absent.
                            scopes = ParcelReader.readTypedList(parcel, readHeader, Scope.CREATOR)
                        }
                        '\u0002' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0003' -> {
                            firstFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0004' -> {
                            secondFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0005' -> {
                            // Decoded with the platform Account.CREATOR; an absent field leaves
                            // account null.
                            account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR) as Account?
                        }
                        '\u0006' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0007' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                        }
                        '\b' -> {
                            // '\b' is char 8, so this branch handles field id 8.
                            thirdFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 8.
                AuthorizationRequest(scopes, first, firstFlag, secondFlag, account, second, third, thirdFlag)
            }
            // Three strings at ids 1 to 3, a string list at id 4, a GoogleSignInAccount at id 5
            // and a PendingIntent at id 6. The latter two are decoded with their library creators.
            19 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var first: String? = null
                var second: String? = null
                var third: String? = null
                var strings: ArrayList<String>? = null
                var account: GoogleSignInAccount? = null
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0002' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0003' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0004' -> {
                            strings = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0005' -> {
                            account = ParcelReader.readParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        }
                        '\u0006' -> {
                            intent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR) as PendingIntent?
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 6.
                auth.parcel.AuthorizationOutcome(first, second, third, strings, account, intent)
            }
            // Seven fields, four of them nested option objects decoded by their own creators. They
            // are the same classes that kinds 27, 24, 26 and 25 build below.
            20 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var toggle: auth.parcel.ToggleOptions? = null
                var token: auth.parcel.TokenOptions? = null
                var text: String? = null
                var flag = false
                var number = 0
                var challenge: auth.parcel.ChallengeOptions? = null
                var json: auth.parcel.JsonOptions? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            // An absent or null id 1 leaves toggle null, and SignInOptions
                            // receives it as such.
                            toggle = ParcelReader.readParcelable(parcel, readHeader, auth.parcel.ToggleOptions.CREATOR) as auth.parcel.ToggleOptions?
                        }
                        '\u0002' -> {
                            token = ParcelReader.readParcelable(parcel, readHeader, auth.parcel.TokenOptions.CREATOR) as auth.parcel.TokenOptions?
                        }
                        '\u0003' -> {
                            text = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0004' -> {
                            flag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0005' -> {
                            number = ParcelReader.readInt(readHeader, parcel)
                        }
                        '\u0006' -> {
                            challenge = ParcelReader.readParcelable(parcel, readHeader, auth.parcel.ChallengeOptions.CREATOR) as auth.parcel.ChallengeOptions?
                        }
                        '\u0007' -> {
                            json = ParcelReader.readParcelable(parcel, readHeader, auth.parcel.JsonOptions.CREATOR) as auth.parcel.JsonOptions?
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 7.
                auth.parcel.SignInOptions(toggle, token, text, flag, number, challenge, json)
            }
            // A single PendingIntent at id 1; any other id is skipped. It has the same shape as
            // the else branch but builds SignInIntentHolder.
            21 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            intent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR) as PendingIntent?
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // intent is null when id 1 never appeared, including when the object holds no
                // fields at all and end equals the starting position.
                auth.parcel.SignInIntentHolder(intent)
            }
            // A single int at id 1. It stays 0 when absent.
            22 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var number = 0
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            number = ParcelReader.readInt(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                auth.parcel.ThemedRequest(number)
            }
            // Four strings at ids 1 to 4, a boolean at id 5 and an int at id 6.
            23 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var first: String? = null
                var second: String? = null
                var third: String? = null
                var fourth: String? = null
                var flag = false
                var number = 0
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0002' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0003' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0004' -> {
                            fourth = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0005' -> {
                            flag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0006' -> {
                            number = ParcelReader.readInt(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // The constructor takes number first, so its argument order is id 6, then 1, 2, 3,
                // 4 and 5. Keep that mapping if fields change.
                auth.parcel.SignInIntentOptions(number, first, second, third, fourth, flag)
            }
            // Booleans at ids 1, 4 and 7, strings at ids 2, 3 and 5, and a string list at id 6.
            24 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var firstFlag = false
                var first: String? = null
                var second: String? = null
                var secondFlag = false
                var third: String? = null
                var strings: ArrayList<String>? = null
                var thirdFlag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            firstFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0002' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0003' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0004' -> {
                            secondFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0005' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0006' -> {
                            strings = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0007' -> {
                            thirdFlag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 7.
                auth.parcel.TokenOptions(firstFlag, first, second, secondFlag, third, strings, thirdFlag)
            }
            // id 1 is a boolean and id 2 is a string.
            25 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var text: String? = null
                var flag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0002' -> {
                            text = ParcelReader.readString(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // The constructor order is text (id 2) then flag (id 1), the reverse of the field
                // numbers.
                auth.parcel.JsonOptions(text, flag)
            }
            // id 1 is a boolean, id 2 a byte array and id 3 a string.
            26 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var bytes: ByteArray? = null
                var text: String? = null
                var flag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        '\u0002' -> {
                            bytes = ParcelReader.readByteArray(readHeader, parcel)
                        }
                        '\u0003' -> {
                            text = ParcelReader.readString(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // The constructor takes bytes (id 2), text (id 3) and then flag (id 1), so this
                // order differs from the ids.
                auth.parcel.ChallengeOptions(bytes, text, flag)
            }
            // A single boolean at id 1. It stays false when absent.
            27 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var flag = false
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReader.readBoolean(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                auth.parcel.ToggleOptions(flag)
            }
            // Builds the Play services SaveAccountLinkingTokenRequest from ids 1 to 6. number
            // stays 0 and the others stay null when their fields are missing.
            28 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var intent: PendingIntent? = null
                var first: String? = null
                var second: String? = null
                var strings: ArrayList<String>? = null
                var third: String? = null
                var number = 0
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            intent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR) as PendingIntent?
                        }
                        '\u0002' -> {
                            first = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0003' -> {
                            second = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0004' -> {
                            strings = ParcelReader.readStringList(readHeader, parcel)
                        }
                        '\u0005' -> {
                            third = ParcelReader.readString(readHeader, parcel)
                        }
                        '\u0006' -> {
                            number = ParcelReader.readInt(readHeader, parcel)
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                // Arguments follow id order 1 to 6.
                SaveAccountLinkingTokenRequest(intent, first, second, strings, third, number)
            }
            else -> {
                // Reached for every type outside 0 to 28, including negatives. An unexpected type
                // therefore does not throw here but decodes as a ResultIntentHolder with one
                // PendingIntent field.
                val end = ParcelReader.readObjectEnd(parcel)
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val readHeader = parcel.readInt()
                    when (readHeader.toChar()) {
                        '\u0001' -> {
                            intent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR) as PendingIntent?
                        }
                        else -> ParcelReader.skipField(readHeader, parcel)
                    }
                }
                ParcelReader.checkAtEnd(end, parcel)
                auth.parcel.ResultIntentHolder(intent)
            }
        }
    }

    /**
     * Returns a null-filled array typed to the class that createFromParcel builds for the same
     * type. size goes straight to arrayOfNulls, which throws NegativeArraySizeException on the JVM
     * for a negative size.
     */
    override fun newArray(size: Int): Array<out Any?> {
        // Each arm must name the same class as the matching arm in createFromParcel. The else arm
        // pairs with the else decode above, so it also covers every unknown type.
        return when (type) {
            0 -> arrayOfNulls<ParcelPayload>(size)
            1 -> arrayOfNulls<models.ParcelRecord>(size)
            2 -> arrayOfNulls<models.ParcelEntry>(size)
            3 -> arrayOfNulls<models.ParcelItem>(size)
            4 -> arrayOfNulls<models.ParcelState>(size)
            5 -> arrayOfNulls<models.ParcelData>(size)
            6 -> arrayOfNulls<models.ParcelInfo>(size)
            7 -> arrayOfNulls<models.ParcelDetails>(size)
            8 -> arrayOfNulls<models.ParcelSnapshot>(size)
            9 -> arrayOfNulls<models.ParcelSummary>(size)
            10 -> arrayOfNulls<models.ParcelValue>(size)
            11 -> arrayOfNulls<pairs.StringPair>(size)
            12 -> arrayOfNulls<pairs.NamedInt>(size)
            13 -> arrayOfNulls<tracked.TrackedEntryList>(size)
            14 -> arrayOfNulls<tracked.StringListGroup>(size)
            15 -> arrayOfNulls<tracked.TrackedEntry>(size)
            16 -> arrayOfNulls<tracked.TrackedPayload>(size)
            17 -> arrayOfNulls<tracked.PayloadOptions>(size)
            18 -> arrayOfNulls<AuthorizationRequest>(size)
            19 -> arrayOfNulls<auth.parcel.AuthorizationOutcome>(size)
            20 -> arrayOfNulls<auth.parcel.SignInOptions>(size)
            21 -> arrayOfNulls<auth.parcel.SignInIntentHolder>(size)
            22 -> arrayOfNulls<auth.parcel.ThemedRequest>(size)
            23 -> arrayOfNulls<auth.parcel.SignInIntentOptions>(size)
            24 -> arrayOfNulls<auth.parcel.TokenOptions>(size)
            25 -> arrayOfNulls<auth.parcel.JsonOptions>(size)
            26 -> arrayOfNulls<auth.parcel.ChallengeOptions>(size)
            27 -> arrayOfNulls<auth.parcel.ToggleOptions>(size)
            28 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size)
            else -> arrayOfNulls<auth.parcel.ResultIntentHolder>(size)
        }
    }
}
