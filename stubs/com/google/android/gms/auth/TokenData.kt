// Stand-in for Play services' auth TokenData: a plain holder of what auth.parcel.ParcelCreator kind 14 reads.
package com.google.android.gms.auth

class TokenData(
    @JvmField val versionCode: Int,
    @JvmField val token: String?,
    @JvmField val expirationTime: Long?,
    @JvmField val isCached: Boolean,
    @JvmField val isSnowballed: Boolean,
    @JvmField val grantedScopes: ArrayList<String>?,
    @JvmField val scopeData: String?,
)
