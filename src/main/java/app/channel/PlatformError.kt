package app.channel

/** An error that the other side of a platform channel reported: its code, message and details. */
class PlatformError(val code: String, message: String?, val details: Any?) : Throwable(message)
