/*
 * Two immutable packet holders. @JvmField exposes each property as a public field for Java
 * callers.
 */
package common.packet

import android.app.PendingIntent
import android.os.Bundle

// Built by auth.parcel.ParcelCreator kinds 4 and 5; id 1000 is the version code.

class DataPacket(
    @JvmField val versionCode: Int,
    @JvmField val name: String?,
    @JvmField val type: Int,
    @JvmField val timestamp: Long,
    @JvmField val data: ByteArray?,
    @JvmField val extras: Bundle?,
)

/**
 * Unlike DataPacket, it has no versionCode field.
 */
class DataPacketWithIntent(
    @JvmField val format: Int,
    @JvmField val result: Int,
    @JvmField val intent: PendingIntent?,
    @JvmField val position: Int,
    @JvmField val message: Bundle?,
    @JvmField val read: ByteArray?,
)
