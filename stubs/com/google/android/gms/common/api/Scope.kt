// Stand-in for Play services' Scope: holds what auth.parcel.ParcelCreator kind 17 reads, and writes
// itself in that layout.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable
import auth.parcel.ParcelCreator
import common.xml.SafeParcelWriter

class Scope(@JvmField val versionCode: Int, @JvmField val scopeUri: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(20293, dest)
        SafeParcelWriter.writeInt(dest, 1, versionCode)
        SafeParcelWriter.writeString(dest, 2, scopeUri, false)
        SafeParcelWriter.finishObjectHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(17) as Parcelable.Creator<Scope>
    }
}
