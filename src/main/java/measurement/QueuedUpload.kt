package measurement

/** A row of the sGTM upload queue: its id and when it was queued. */
class QueuedUpload(@JvmField val rowId: Long, @JvmField val queuedAt: Long)
