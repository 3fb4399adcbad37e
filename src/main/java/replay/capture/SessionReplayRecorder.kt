package replay.capture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Ref

/** Records a session replay: snapshots of a view with its text and images masked, and the touches on it. */
class SessionReplayRecorder(val config: Any, val options: Options = Options()) {
    fun interface Logger { fun log(message: String) }
    fun interface Clock { fun currentTimeMillis(): Long }
    class Options(val logger: Logger = Logger { println(it) }, val clock: Clock = Clock { System.currentTimeMillis() })
    /** A recorded touch: when it arrived, its action and where. */
    data class Touch(val timestamp: Long, val action: Int, val x: Float, val y: Float)

    /** Set when the screen redraws; a capture taken meanwhile is discarded. */
    @Volatile var screenChanged = false
    val maskPaint = Paint().apply { color = Color.BLACK }
    val executor: Lazy<ScheduledExecutorService> = lazy { Executors.newSingleThreadScheduledExecutor() }
    val touches: MutableList<Touch> = Collections.synchronizedList(ArrayList())
    @Volatile var lastFrame: Bitmap? = null
    @Volatile var lastFrameTimestamp = 0L
    // PixelCopy reports on its own thread, so the capturing thread may wait for it.
    private val copyHandler by lazy { Handler(HandlerThread("replay-pixel-copy").apply { start() }.looper) }

    /** Marks the screen changed on each draw of the view. */
    fun watch(view: View) {
        val onDraw = OnDrawCallbackReference(this)
        view.viewTreeObserver.addOnDrawListener { onDraw() }
    }

    /** Queues a snapshot of the view in its window. */
    fun capture(view: View, window: Window): Future<*> =
        executor.value.submit(ReplayTask(this, view, window, options.clock.currentTimeMillis(), 0))

    fun discardBitmap(bitmap: Bitmap, message: String) {
        options.logger.log(message)
        bitmap.recycle()
    }

    /** The rectangles of the shown text and image views under the view, relative to it; false when it is not on screen. */
    fun collectMaskRects(view: View, rects: MutableList<Rect>): Boolean {
        if (!view.isAttachedToWindow) return false
        val origin = IntArray(2).also(view::getLocationInWindow)
        fun walk(v: View) {
            if (!v.isShown) return
            val r = Rect()
            if (v is TextView || v is ImageView) {
                if (v.getGlobalVisibleRect(r)) rects.add(r.apply { offset(-origin[0], -origin[1]) })
            } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return true
    }

    fun recordTouch(event: MotionEvent, timestamp: Long) {
        touches.add(Touch(timestamp, event.actionMasked, event.x, event.y))
    }

    companion object {
        /** Copies the view's pixels from its window into a new bitmap, masks them and keeps the frame when it succeeded. */
        @JvmStatic
        fun generateSnapshot(recorder: SessionReplayRecorder, view: WeakReference<View>, window: WeakReference<Window>, timestamp: Long) {
            val v = view.get() ?: return
            val w = window.get() ?: return
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val at = IntArray(2).also(v::getLocationInWindow)
            val success = Ref.BooleanRef().apply { element = true }
            val latch = CountDownLatch(1)
            PixelCopy.request(w, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height), bitmap,
                PixelCopyCallback(recorder, bitmap, success, v, latch), recorder.copyHandler)
            latch.await()
            if (success.element) {
                recorder.lastFrame = bitmap
                recorder.lastFrameTimestamp = timestamp
            }
        }
    }
}
