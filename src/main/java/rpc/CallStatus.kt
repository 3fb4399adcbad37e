package rpc

import java.io.Serializable

/** The status of a remote call: one of the 17 status codes, with an optional description. */
data class CallStatus(val code: Code, val description: String? = null) : Serializable {
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        /** The code's number written in ASCII digits, e.g. "16" for UNAUTHENTICATED. */
        val asciiValue: ByteArray get() = ordinal.toString().toByteArray(Charsets.US_ASCII)
    }

    fun withDescription(description: String?) = CallStatus(code, description)

    companion object {
        /** The status for each code, indexed by the code's number. */
        @JvmField val STATUS_BY_CODE: Array<CallStatus> = Code.values().map { CallStatus(it) }.toTypedArray()
        @JvmField val OK = STATUS_BY_CODE[Code.OK.ordinal]
        @JvmField val UNKNOWN = STATUS_BY_CODE[Code.UNKNOWN.ordinal]
    }
}
