package unnamed

/** Makes the default allow-list of event parameters. */
class DefaultParamsInitializer : () -> Any {
    override fun invoke(): Any = hashSetOf("event_name", "value", "currency", "content_id", "content_type")

    companion object {
        @JvmField val instance = DefaultParamsInitializer()
    }
}
