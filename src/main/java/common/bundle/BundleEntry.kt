package common.bundle

import android.os.Bundle
import android.os.Parcelable
import auth.parcel.ParcelCreator

/** A typed bundle, built by auth.parcel.ParcelCreator kind 6; the extensions of GoogleSignInOptions. */
class BundleEntry(@JvmField val version: Int, @JvmField val type: Int, @JvmField val bundle: Bundle?) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(6) as Parcelable.Creator<BundleEntry>
    }
}
