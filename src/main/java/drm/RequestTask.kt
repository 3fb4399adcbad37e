package drm

/** A key or provisioning request sent to the request handler, with its load id and start time. */
class RequestTask(
    @JvmField val loadId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any?
)
