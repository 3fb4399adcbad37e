package glidepool

/** Makes a new object when a pool is empty. */
fun interface ObjectFactory {
    fun create(): Any?
}
