package rpc

import java.io.Serializable

/** Marshals a call status to and from the ASCII bytes of its code. */
interface AsciiMarshaller {
    fun toAscii(serializable: Serializable?): ByteArray
    fun parseAscii(bs: ByteArray): Any?
}
