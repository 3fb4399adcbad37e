package audiosink

import audio.AudioProcessor

/** The chain stage that skips silent stretches. */
class SilenceSkipper : AudioProcessor
