package measurement

/** The outcome of an sGTM upload for a queued row: status 1 succeeded, 2 failed. */
class UploadStatus(@JvmField val status: Int, @JvmField val rowId: Long, @JvmField val queuedAt: Long)
