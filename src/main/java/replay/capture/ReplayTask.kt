/*
 * Runs one of three deferred calls picked by callType. The receiver and both params are untyped
 * and cast in the chosen branch, so a mismatched argument throws ClassCastException when the task
 * runs. Type 0 takes a replay snapshot and only logs its failures; type 1 and every other value
 * pass their arguments straight on and let errors propagate.
 */
package replay.capture

import android.view.KeyEvent
import android.view.View
import android.view.Window

import io.flutter.embedding.android.KeyEmbedderResponder
import io.flutter.embedding.android.KeyboardMap
import io.flutter.embedding.engine.FlutterShellArgs
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor

import java.lang.ref.WeakReference

class ReplayTask(val receiver: Any, val param1: Any, val param2: Any, val timestamp:Long, val callType: Int): Runnable {
    /**
     * Puts the event in param2 and the timestamp fourth, matching the casts in branch 1.
     */
    constructor(responder:KeyEmbedderResponder, keyPair:KeyboardMap.KeyPair, timestamp:Long, event: KeyEvent): this(responder, keyPair, event, timestamp, 1)
    override fun run() {
        when (callType) {
            0 -> {
                val recorder = receiver as SessionReplayRecorder
                val view = param1 as View
                val window = param2 as Window
                try { SessionReplayRecorder.generateSnapshot(recorder, WeakReference(view), WeakReference(window), timestamp) }
                catch (t:Throwable) { recorder.options.logger.log("Session Replay generateSnapshot failed: $t.")}
            }
            1 -> KeyEmbedderResponder.c(receiver as KeyEmbedderResponder, param1 as KeyboardMap.KeyPair, timestamp, param2 as KeyEvent)
            else -> FlutterFirebaseMessagingBackgroundExecutor.b(receiver as FlutterFirebaseMessagingBackgroundExecutor, param1 as FlutterLoader, param2 as FlutterShellArgs, timestamp)
        }
    }

}
