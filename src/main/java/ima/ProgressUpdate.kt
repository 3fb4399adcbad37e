package ima

/** A playback position and duration in milliseconds; NOT_READY when the time is not known yet. */
class ProgressUpdate(@JvmField val currentTimeMs: Long, @JvmField val durationMs: Long) {
    companion object {
        @JvmField
        val NOT_READY = ProgressUpdate(-1L, -1L)
    }
}
