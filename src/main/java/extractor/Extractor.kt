package extractor

import java.io.IOException

/** Extracts media samples from a container format. */
interface Extractor {
    /** Whether the stream starts in this extractor's format; it may only peek at the input. */
    @Throws(IOException::class)
    fun sniff(input: ExtractorInput): Boolean

    /** Why the last sniff declined the stream. */
    fun sniffFailureDetails(): List<*> = emptyList<Any>()

    fun initialize(output: ExtractorOutput)
}
