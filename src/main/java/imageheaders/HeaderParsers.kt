package imageheaders

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import extractor.StreamRewinder
import glidebitmap.RecyclableBufferedInputStream
import glidecache.ArrayPool
import glideload.HeaderParser
import java.io.IOException
import java.io.InputStream

/** Asks each header parser in turn for a stream's image type, resetting the stream between them. */
object HeaderParsers {
    @JvmStatic
    @Throws(IOException::class)
    fun getType(arrayPool: ArrayPool, input: InputStream?, parsers: List<*>): ImageType {
        if (input == null) return ImageType.UNKNOWN
        val stream = if (input.markSupported()) input else RecyclableBufferedInputStream(input, arrayPool)
        stream.mark(StreamRewinder.MARK_LIMIT)
        for (parser in parsers) {
            try {
                val type = (parser as HeaderParser).getType(stream)
                if (type != ImageType.UNKNOWN) return type
            } finally {
                stream.reset()
            }
        }
        return ImageType.UNKNOWN
    }
}
