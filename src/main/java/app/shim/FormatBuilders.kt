package app.shim

import media.FormatBuilder

/** Format builders for the track formats made here. */
object FormatBuilders {
    @JvmStatic
    fun forMimeType(mimeType: String): FormatBuilder = FormatBuilder().apply { sampleMimeType = mimeType }
}
