/*
 * Wraps a touch dispatch: the result of original is returned unchanged, and afterwards a copy of
 * the event is submitted to the owner's executor with a timestamp taken before dispatch.
 */
package replay.capture

import android.view.MotionEvent

import dispatch.DispatchResult

import tasks.DeferredRunnable

class TouchEventInterceptor(val owner:SessionReplayRecorder) {
    fun interceptTouchEvent(event: MotionEvent, original: (MotionEvent) -> DispatchResult): DispatchResult {
        val timestamp = owner.options.clock.currentTimeMillis()
        // runCatching drops submission errors, so only a failing dispatch is logged and rethrown.
        return try { original(event).also{runCatching { owner.executor.value.submit(DeferredRunnable(owner, MotionEvent.obtain(event), timestamp, 2))} } }
        catch (t:Throwable){
            owner.options.logger.log("TouchEventInterceptor $event failed: $t.")
            throw t
        }
    }
}
