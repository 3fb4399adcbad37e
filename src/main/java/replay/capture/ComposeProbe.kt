/*
 * Type 0 builds a replay object from the owner's config; any other type reports whether the
 * Compose view class loads, logging and returning false otherwise.
 */
package replay.capture

import factory.ReplayFactory

class ComposeProbe(val owner:SessionReplayRecorder, val type: Int):(() -> Any){
    override fun invoke(): Any {
    return if (type == 0) ReplayFactory.create(owner.config) else try{ Class.forName("androidx.compose.ui.platform.AndroidComposeView")
        true}catch (t:Throwable){
            owner.options.logger.log("Compose not available: $t.")
            false
        }
    }
}
