package extractor

import android.net.Uri

/** Makes the candidate extractors for a stream. */
fun interface ExtractorsFactory {
    fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor>
}
