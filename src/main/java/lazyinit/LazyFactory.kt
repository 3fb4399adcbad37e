package lazyinit

/** Makes a value holder that runs its initializer once, on first use. */
object LazyFactory {
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
