package common.status

import android.os.Parcel
import android.os.Parcelable
import common.xml.SafeParcelWriter
import safeparcel.EmptyObjectCreator
import safeparcel.ParcelReader

// auth.parcel.ParcelCreator reads these through their CREATORs only (kinds 18, 23, 26, 28); no
// creator builds them and the code shows none of their fields, so each is an object with no fields.

class ConnectionError {
    companion object {
        @JvmField val CREATOR = EmptyObjectCreator<ConnectionError>({ ConnectionError() }, { arrayOfNulls(it) })
    }
}

/** Written as typed arrays by ParcelCreator.write, in the layout its CREATOR reads. */
open class Feature : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        SafeParcelWriter.finishObjectHeader(SafeParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, dest), dest)

    companion object {
        @JvmField val CREATOR = EmptyObjectCreator<Feature>({ Feature() }, { arrayOfNulls(it) })
    }
}
