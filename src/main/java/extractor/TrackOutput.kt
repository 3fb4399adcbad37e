package extractor

import media.Format
import mediautil.ParsableBytes

/** Receives one track's format and samples. */
interface TrackOutput {
    fun format(format: Format)

    fun sampleData(length: Int, part: Int, data: ParsableBytes)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
