package glidebitmap

import glidecache.ArrayPool
import java.io.BufferedInputStream
import java.io.InputStream

/** A buffered stream whose buffer is borrowed from an array pool and handed back on close. */
class RecyclableBufferedInputStream(input: InputStream, private val arrayPool: ArrayPool) : BufferedInputStream(input, 1) {
    init {
        buf = arrayPool.get(64 * 1024)
    }

    override fun close() {
        val buffer = buf
        super.close()
        if (buffer != null) arrayPool.put(buffer)
    }
}
