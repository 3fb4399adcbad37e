package factory

/** The replay factory made from a recorder's configuration, which it keeps. */
class ReplayFactory(val config: Any) {
    companion object {
        @JvmStatic fun create(config: Any) = ReplayFactory(config)
    }
}
