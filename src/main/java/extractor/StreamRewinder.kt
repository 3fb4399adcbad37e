package extractor

import android.os.ParcelFileDescriptor
import glidebitmap.RecyclableBufferedInputStream
import glidecache.ArrayPool
import java.io.FileInputStream
import java.io.InputStream

/**
 * Lets image data be read again from the start: a stream is buffered and marked, so reset() returns to its
 * start; a file descriptor is rewound by seeking to offset 0, and handed out as a duplicate, so that closing a
 * stream over it leaves the rewinder's own descriptor open.
 */
class StreamRewinder private constructor(
    @JvmField val stream: RecyclableBufferedInputStream?,
    private val descriptor: ParcelFileDescriptor?
) {
    constructor(stream: InputStream, arrayPool: ArrayPool) :
        this(RecyclableBufferedInputStream(stream, arrayPool).also { it.mark(MARK_LIMIT) }, null)

    constructor(descriptor: ParcelFileDescriptor) : this(null, descriptor)

    fun rewind(): ParcelFileDescriptor {
        val fd = descriptor!!
        FileInputStream(fd.fileDescriptor).channel.position(0)
        return fd.dup()
    }

    companion object {
        const val MARK_LIMIT = 5 * 1024 * 1024
    }
}
