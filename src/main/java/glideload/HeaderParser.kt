package glideload

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException
import java.io.InputStream

/** Tells an image's type from its first bytes. */
fun interface HeaderParser {
    @Throws(IOException::class)
    fun getType(input: InputStream): ImageType
}
