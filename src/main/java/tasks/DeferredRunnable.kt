package tasks

import android.view.MotionEvent
import replay.capture.SessionReplayRecorder

/** Work deferred to the recorder's executor; kind 2 records a copied touch event, then recycles the copy. */
class DeferredRunnable(val owner: Any, val event: MotionEvent, val timestamp: Long, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            (owner as SessionReplayRecorder).recordTouch(event, timestamp)
            event.recycle()
        }
    }
}
