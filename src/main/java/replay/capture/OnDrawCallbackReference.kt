/*
 * Each call flags the recorder's screen as changed, so captures in progress are discarded.
 */
package replay.capture

class OnDrawCallbackReference(private val receiver: SessionReplayRecorder):(() -> Unit){
    override fun invoke() {
        receiver.screenChanged = true
    }
}
