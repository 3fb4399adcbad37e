package source

import java.io.IOException

/** No extractor could read the stream; carries each declining extractor's failure details. */
class UnrecognizedFormatException(message: String, @JvmField val sniffFailures: List<*>) : IOException(message)
