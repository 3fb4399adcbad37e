package strings

/** String joins in the form the code uses. */
object StringBuilders {
    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun builderWithSuffix(text: String, suffix: String): StringBuilder = StringBuilder(text).append(suffix)
}
