package datasource

/** Reads bytes from a data source into a buffer; returns the count read, or -1 at the end. */
fun interface DataReader {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
