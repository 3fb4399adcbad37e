package rpc

import java.io.Serializable

/** Marshals a call status to and from the ASCII bytes of its code. */
interface AsciiMarshaller {
    fun toAscii(status: Serializable?): ByteArray
    fun parseAscii(bytes: ByteArray): Any?
}
