package timeouts

/** The pending time-outs by tag; the map is also their lock. */
class TimeoutRegistry {
    @JvmField
    val pending: MutableMap<String, Any?> = HashMap()
}
