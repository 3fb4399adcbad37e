package app.parcel2

import android.os.Parcel

/**
 * Type 0 of TypedParcelCreator, and the form of types 1 to 10 (models.*): the object reads itself
 * from the parcel as one byte array (Parcel.writeByteArray / createByteArray) and keeps it.
 */
open class ParcelPayload(parcel: Parcel) {
    @JvmField val content: ByteArray? = parcel.createByteArray()
}
