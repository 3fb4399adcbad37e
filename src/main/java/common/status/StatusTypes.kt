package common.status

import android.os.Parcel
import android.os.Parcelable
import common.parcel.ParcelReader
import common.xml.FontXmlParser

// auth.parcel.ParcelCreator reads these through their CREATORs only (kinds 18, 23, 26, 28); no
// creator builds them and the code shows none of their fields, so each is an object with no fields.

class ConnectionError {
    companion object {
        @JvmField val CREATOR = emptyObjectCreator { ConnectionError() }
    }
}

/** Written as typed arrays by ParcelCreator.write, in the layout its CREATOR reads. */
class Feature : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        FontXmlParser.finishObjectHeader(FontXmlParser.beginObjectHeader(20293, dest), dest)

    companion object {
        @JvmField val CREATOR = emptyObjectCreator { Feature() }
    }
}

/** Reads an object whose fields are all unknown: each is skipped up to the object's end. */
inline fun <reified T> emptyObjectCreator(crossinline make: () -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        val end = ParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < end) ParcelReader.skipUnknownField(parcel.readInt(), parcel)
        ParcelReader.ensureAtEnd(end, parcel)
        return make()
    }

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
