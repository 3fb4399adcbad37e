package loadevents

import java.util.concurrent.atomic.AtomicLong

/** Load events' ids. */
object LoadEventInfo {
    @JvmField
    val nextLoadId = AtomicLong()
}
