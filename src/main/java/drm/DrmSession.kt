package drm

import android.os.Handler

/**
 * A DRM session: its media DRM, the handler that sends its requests, and its error once one happens
 * (code 1: the error came from a response, 3: it did not).
 */
class DrmSession(@JvmField val mediaDrm: MediaDrm, @JvmField val requestHandler: Handler) {
    /** The device's DRM, as far as provisioning needs it. */
    fun interface MediaDrm {
        fun provisionRequest(): Any?
    }

    @JvmField var currentProvisionRequest: Any? = null
    @JvmField var errorCode = 0
    @JvmField var error: Exception? = null

    fun onError(code: Int, error: Exception?) {
        errorCode = code
        this.error = error
    }
}
