package tracking

import java.util.logging.Logger

/** Holds the global tracker that tracking calls go to. */
object Tracking {
    @JvmStatic var tracker: Tracker = LoggingTracker()
}

/** The plainest working tracker: while enabled, it keeps and logs each screen and event it is given. */
class LoggingTracker : Tracker {
    @Volatile private var enabled = false
    val tracked: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    private val logger = Logger.getLogger("tracking")

    override fun start() { enabled = true }
    override fun stop() { enabled = false }
    override fun isEnabled() = enabled
    override fun trackScreen(screenTitle: String, map: Map<*, *>?) = keep("screen $screenTitle ${map ?: ""}")
    override fun trackEvent(event: String, s: String?, map: Map<*, *>?, map1: Map<*, *>?, map2: Map<*, *>?, map3: Map<*, *>?) =
        keep("event $event ${listOfNotNull(s, map, map1, map2, map3)}")

    private fun keep(entry: String) {
        if (!enabled) return
        tracked.add(entry.trim())
        logger.fine(entry)
    }
}
