package ima

import player.ProgressTracker

/** Supplies the content's progress to the ad player. */
interface ProgressProvider : ProgressTracker
