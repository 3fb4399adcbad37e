package transportctx

import transport.Priority

/** Where and how events are sent: the backend's name, its extras and the priority. */
class TransportContextValue(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: Priority
) {
    override fun equals(other: Any?): Boolean = other is TransportContextValue && backendName == other.backendName &&
        extras.contentEquals(other.extras) && priority == other.priority

    override fun hashCode(): Int = (backendName.hashCode() * 31 + extras.contentHashCode()) * 31 + priority.hashCode()
}
