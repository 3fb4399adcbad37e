package imageheaders

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import extractor.StreamRewinder
import glidecache.ArrayPool
import glideload.HeaderParser
import java.io.IOException
import java.io.InputStream

/** Asks each header parser in turn for a stream's image type, resetting the stream to its start after each. */
object HeaderParsers {
    @JvmStatic
    @Throws(IOException::class)
    fun getType(arrayPool: ArrayPool, input: InputStream, parsers: List<*>): ImageType {
        input.mark(StreamRewinder.MARK_LIMIT)
        for (parser in parsers) {
            try {
                val type = (parser as HeaderParser).getType(input)
                if (type != ImageType.UNKNOWN) return type
            } finally {
                input.reset()
            }
        }
        return ImageType.UNKNOWN
    }
}
