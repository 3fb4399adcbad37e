package media

/** Builds a Format, starting empty or from another format. */
class FormatBuilder() {
    @JvmField var sampleMimeType: String? = null
    @JvmField var subsampleOffsetUs = Long.MAX_VALUE

    constructor(format: Format) : this() {
        sampleMimeType = format.sampleMimeType
        subsampleOffsetUs = format.subsampleOffsetUs
    }
}
