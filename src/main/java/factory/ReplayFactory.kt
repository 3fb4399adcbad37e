package factory

/** Builds session replays with the recorder's configuration. */
class ReplayFactory(val config: Any) {
    companion object {
        @JvmStatic fun create(config: Any) = ReplayFactory(config)
    }
}
