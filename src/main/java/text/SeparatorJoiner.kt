package text

/** Joins values' texts with a separator. */
class SeparatorJoiner(private val separator: String) {
    fun join(parts: Iterable<*>): String = parts.joinToString(separator)
}
