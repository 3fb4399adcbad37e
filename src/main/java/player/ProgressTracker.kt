package player

import ima.ProgressUpdate

/** Tells the content's playback progress, or null when it can't. */
interface ProgressTracker {
    val progress: ProgressUpdate?
}
