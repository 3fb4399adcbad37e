package extension

import java.lang.reflect.Constructor

/** Loads the constructor of an optional extension extractor; throws ClassNotFoundException when it is absent. */
fun interface ExtensionConstructorSupplier {
    @Throws(Exception::class)
    fun loadConstructor(): Constructor<*>?
}
