// Stand-ins for Play services' common.internal parcel types x_2, s_2, g0_2, h0_2, v_2, q0_2, v0_2,
// j_2 and k_2: plain holders of what auth.parcel.ParcelCreator kinds 20 to 28 read.
package com.google.android.gms.common.internal

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import auth.parcel.ParcelCreator
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import common.status.ConnectionError
import common.status.Feature

class x_2(@JvmField val versionCode: Int, @JvmField val items: ArrayList<s_2>?)

class s_2(
    @JvmField val key: Int,
    @JvmField val resultCode: Int,
    @JvmField val connectionCode: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val moduleId: String?,
    @JvmField val entryPoint: String?,
    @JvmField val serviceId: Int,
    @JvmField val latency: Int,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(21) as Parcelable.Creator<s_2>
    }
}

class g0_2(
    @JvmField val versionCode: Int,
    @JvmField val account: Account?,
    @JvmField val sessionId: Int,
    @JvmField val signInAccount: GoogleSignInAccount?,
)

class h0_2(
    @JvmField val versionCode: Int,
    @JvmField val binder: IBinder?,
    @JvmField val connectionError: ConnectionError?,
    @JvmField val saveDefaultAccount: Boolean,
    @JvmField val fromCrossClientAuth: Boolean,
)

class v_2(
    @JvmField val version: Int,
    @JvmField val enabled: Boolean,
    @JvmField val timingEnabled: Boolean,
    @JvmField val batchPeriod: Int,
    @JvmField val maxCalls: Int,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(24) as Parcelable.Creator<v_2>
    }
}

class q0_2(@JvmField val value: Int)

class v0_2(
    @JvmField val extras: Bundle?,
    @JvmField val features: Array<Feature>?,
    @JvmField val count: Int,
    @JvmField val telemetryConfiguration: j_2?,
)

class j_2(
    @JvmField val rootConfiguration: v_2?,
    @JvmField val enabled: Boolean,
    @JvmField val timingEnabled: Boolean,
    @JvmField val methodIds: IntArray?,
    @JvmField val maxCalls: Int,
    @JvmField val excludedMethodIds: IntArray?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = ParcelCreator(27) as Parcelable.Creator<j_2>
    }
}

/** A service request; auth.parcel.ParcelCreator.write writes it in the layout that kind 28 reads. */
class k_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: String?,
    @JvmField val e: IBinder?,
    @JvmField val f: Array<Scope>?,
    @JvmField val i: Bundle?,
    @JvmField val v: Account?,
    @JvmField val w: Array<Feature>?,
    @JvmField val C: Array<Feature>?,
    @JvmField val D: Boolean,
    @JvmField val E: Int,
    @JvmField val F: Boolean,
    @JvmField val G: String?,
) {
    companion object {
        @JvmField val H: Array<Scope> = arrayOf()
        @JvmField val I: Array<Feature> = arrayOf()
    }
}
