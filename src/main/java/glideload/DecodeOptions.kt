package glideload

/** Options that a decode or transcode step receives. */
class DecodeOptions
