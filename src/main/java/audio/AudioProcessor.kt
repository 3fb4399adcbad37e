package audio

/** A stage of the audio sink's processing chain. */
interface AudioProcessor
