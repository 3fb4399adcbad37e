/*
 * Declares plain value types for a nested tracked record: an entry list carrying a code and a
 * group of five string lists, each entry holding an optional payload, and each payload holding
 * optional options. Each type with a companion CREATOR takes it from TypedParcelCreator built with
 * a type number from 14 to 17. That creator is cast to the type's Parcelable.Creator, so the
 * number given must match the class it sits in.
 */
package tracked

import android.app.PendingIntent
import android.os.Parcelable
import app.parcel2.TypedParcelCreator

// Built by app.parcel2.TypedParcelCreator types 13 to 17. The first argument of TrackedEntryList,
// TrackedEntry and TrackedPayload is the set of field ids that were present in the parcel.

class TrackedEntryList(
    @JvmField val ids: Set<Int>,
    @JvmField val version: Int,
    @JvmField val entries: ArrayList<TrackedEntry>?,
    @JvmField val code: Int,
    @JvmField val group: StringListGroup?,
)

/**
 * Five nullable string lists under a version; unlike the entry list, entry and payload, it has no
 * set of present field ids.
 */
class StringListGroup(
    @JvmField val version: Int,
    @JvmField val first: ArrayList<String>?,
    @JvmField val second: ArrayList<String>?,
    @JvmField val third: ArrayList<String>?,
    @JvmField val fourth: ArrayList<String>?,
    @JvmField val fifth: ArrayList<String>?,
) {
    companion object {
        /**
         * Generics are erased, so this cast is not checked when made; a creator building another
         * type fails only later, where its result is used as a StringListGroup.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator(14) as Parcelable.Creator<StringListGroup>
    }
}

class TrackedEntry(
    @JvmField val ids: Set<Int>,
    @JvmField val version: Int,
    @JvmField val payload: TrackedPayload?,
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: String?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator(15) as Parcelable.Creator<TrackedEntry>
    }
}

/**
 * The name, bytes, intent and options are all nullable; options nests a PayloadOptions, which
 * creator 17 builds.
 */
class TrackedPayload(
    @JvmField val ids: Set<Int>,
    @JvmField val version: Int,
    @JvmField val name: String?,
    @JvmField val code: Int,
    @JvmField val bytes: ByteArray?,
    @JvmField val intent: PendingIntent?,
    @JvmField val options: PayloadOptions?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator(16) as Parcelable.Creator<TrackedPayload>
    }
}

/**
 * It has no id set, and all four of its fields are non-null primitives.
 */
class PayloadOptions(
    @JvmField val version: Int,
    @JvmField val firstFlag: Boolean,
    @JvmField val value: Long,
    @JvmField val secondFlag: Boolean,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator(17) as Parcelable.Creator<PayloadOptions>
    }
}
