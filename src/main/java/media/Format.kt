package media

/** A media track's format. */
class Format(builder: FormatBuilder) {
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    /** Offset added to sample times, or OFFSET_SAMPLE_RELATIVE (Long.MAX_VALUE) when times are relative. */
    @JvmField val subsampleOffsetUs: Long = builder.subsampleOffsetUs
}
