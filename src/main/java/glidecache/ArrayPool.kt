package glidecache

/** Lends byte arrays for stream buffers and takes them back. This plain pool lends new arrays and keeps none. */
interface ArrayPool {
    fun get(size: Int): ByteArray = ByteArray(size)

    fun put(array: ByteArray) {}
}
