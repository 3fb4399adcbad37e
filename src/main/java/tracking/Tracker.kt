package tracking

/** An analytics tracker: tracks screens and events between start and stop. */
interface Tracker {
    fun start()
    fun stop()
    fun trackScreen(screenTitle: String, map: Map<*, *>?)
    fun trackEvent(event: String, s: String?, map: Map<*, *>?, map1: Map<*, *>?, map2: Map<*, *>?, map3: Map<*, *>?)
    fun isEnabled(): Boolean
}
