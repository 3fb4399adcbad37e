package functions

import java.util.function.Function

/** One of a set of small functions, picked by kind. Kind 4: an extractor's display name (its class's simple name). */
class IndexedFunction(private val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (kind) {
        4 -> input?.javaClass?.simpleName
        else -> input
    }
}
