/*
 * Drives the parts of the session-replay recorder on a Robolectric activity that shows a
 * LinearLayout holding one TextView. Each test builds one recorder with a logger that collects
 * into logs and a clock fixed at 1234. The probe, draw watcher, PixelCopy callback, capture,
 * replay tasks and touch interceptor all work through that recorder, and each test reads flags,
 * frames, touches and log lines back from it. Tests that need laid-out sizes call shown first.
 */
package replay.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import dispatch.DispatchResult
import factory.ReplayFactory
import io.flutter.embedding.android.KeyEmbedderResponder
import io.flutter.embedding.android.KeyboardMap
import io.flutter.embedding.engine.FlutterShellArgs
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ReplayCaptureTest {
    private val logs = ArrayList<String>()
    private val recorder = SessionReplayRecorder("config", SessionReplayRecorder.Options({ logs.add(it) }, { 1234L }))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val content = LinearLayout(activity).apply { addView(TextView(activity).apply { text = "secret" }) }

    private fun shown(): View {
        activity.setContentView(content)
        // Idling the main looper lets the pending layout run, so the views have real widths and
        // heights before masks or captures use them.
        shadowOf(Looper.getMainLooper()).idle()
        return content
    }

    private fun finish(view: View, result: Int): Triple<Bitmap, Boolean, Long> {
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        // The callback reports its verdict through success, which starts true; the tests expect
        // the latch to be counted down whatever the result.
        val success = Ref.BooleanRef().apply { element = true }
        val latch = CountDownLatch(1)
        PixelCopyCallback(recorder, bitmap, success, view, latch).onPixelCopyFinished(result)
        // This runs after every callback, so where a test set screenChanged beforehand, the
        // callback must have cleared it.
        assertFalse(recorder.screenChanged)
        return Triple(bitmap, success.element, latch.count)
    }

    @Test fun composeProbeBuildsTheReplayFactoryFromTheConfig() {
        // Mode 0 returns a ReplayFactory built from the recorder's config string.
        assertEquals("config", (ComposeProbe(recorder, 0)() as ReplayFactory).config)
    }

    @Test fun composeProbeReportsMissingCompose() {
        assertEquals(false, ComposeProbe(recorder, 1)())
        // Mode 1 returns false and logs exactly one message naming the ClassNotFoundException.
        assertTrue(logs.single().startsWith("Compose not available: java.lang.ClassNotFoundException"))
    }

    @Test fun aDrawMarksTheScreenChanged() {
        val view = shown()
        recorder.watch(view)
        // The draw is dispatched straight through the tree observer that watch registered on, and
        // that alone sets the flag.
        view.viewTreeObserver.dispatchOnDraw()
        assertTrue(recorder.screenChanged)
    }

    @Test fun pixelCopyCallbackKeepsAMaskedFrame() {
        val view = shown()
        val masks = ArrayList<Rect>()
        assertTrue(recorder.collectMaskRects(view, masks))
        val text = (view as LinearLayout).getChildAt(0)
        // The TextView sits at the top-left of the layout, so its mask is its own bounds starting
        // at 0,0.
        assertEquals(listOf(Rect(0, 0, text.width, text.height)), masks)
        val (bitmap, success, count) = finish(view, PixelCopy.SUCCESS)
        assertTrue(success && !bitmap.isRecycled)
        assertEquals(0L, count)
        assertTrue(logs.isEmpty())
    }

    @Test fun pixelCopyCallbackDiscardsFailedOrChangedFrames() {
        val failed = finish(shown(), PixelCopy.ERROR_SOURCE_INVALID)
        recorder.screenChanged = true
        val changed = finish(content, PixelCopy.SUCCESS)
        // A new TextView is never attached to a window, and despite a SUCCESS result it is
        // discarded with the screen-change message.
        val detached = finish(TextView(activity), PixelCopy.SUCCESS)
        for ((bitmap, success, count) in listOf(failed, changed, detached)) assertTrue(bitmap.isRecycled && !success && count == 0L)
        val discarded = "Session Replay screenshot discarded due to screen changes."
        // ERROR_SOURCE_INVALID is 4 in PixelCopy, and the failure message carries that code.
        assertEquals(listOf("Session Replay PixelCopy failed: 4.", discarded, discarded), logs)
    }

    @Test fun replayTaskSnapshotsTheViewInItsWindow() {
        val view = shown()
        // capture returns a future; get waits until the snapshot and its timestamp are stored on
        // the recorder.
        recorder.capture(view, activity.window).get()
        assertEquals(view.width, recorder.lastFrame!!.width)
        assertEquals(1234L, recorder.lastFrameTimestamp)
        assertTrue(logs.isEmpty())
    }

    @Test fun replayTaskRunsTheKeyResponderStep() {
        val responder = KeyEmbedderResponder()
        val pair = KeyboardMap.KeyPair()
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        ReplayTask(responder, pair, 5L, event).run()
        // The task hands the key pair, 5 and the event, in that order, to the responder's one
        // deferred record.
        assertEquals(listOf(pair, 5L, event), responder.deferred.single().toList())
    }

    @Test fun replayTaskStartsTheBackgroundExecutor() {
        val executor = FlutterFirebaseMessagingBackgroundExecutor()
        val loader = FlutterLoader()
        val args = FlutterShellArgs()
        ReplayTask(executor, loader, args, 9L, 2).run()
        // The trailing 2 given to the task is not among the values the executor records.
        assertEquals(listOf(loader, args, 9L), executor.started.single().toList())
    }

    @Test fun touchInterceptorDispatchesThenRecordsACopy() {
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 3f, 4f, 0)
        var dispatched: MotionEvent? = null
        val result = TouchEventInterceptor(recorder).interceptTouchEvent(event) { dispatched = it; DispatchResult.CONSUMED }
        // Waiting on an empty task in the recorder's executor lets the test read touches after the
        // queued recording, provided the executor runs tasks in submit order.
        recorder.executor.value.submit {}.get()
        assertEquals(DispatchResult.CONSUMED, result)
        // The dispatcher receives the very event passed in, not a copy.
        assertSame(event, dispatched)
        assertEquals(listOf(SessionReplayRecorder.Touch(1234L, MotionEvent.ACTION_DOWN, 3f, 4f)), recorder.touches)
        // Recording the copy leaves the original event's x unchanged at 3.
        assertEquals(3f, event.x)
    }
}
