package transportctx

import transport.Priority

/** Where and how events are sent: the backend's name, its extras and the priority. */
class TransportContextValue(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: Priority
)
