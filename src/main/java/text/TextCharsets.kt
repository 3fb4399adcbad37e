package text

import java.nio.charset.Charset

object TextCharsets {
    /** Status codes and other protocol text are plain ASCII. */
    @JvmField val defaultCharset: Charset = Charsets.US_ASCII
}
