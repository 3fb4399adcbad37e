// Stand-in for Sentry's JSON object writer interface (Kotlin, so value(Boolean) and value(Boolean?) can stand side by side).
package io.sentry

interface ObjectWriter {
    fun beginObject(): ObjectWriter
    fun endObject(): ObjectWriter
    fun beginArray(): ObjectWriter
    fun endArray(): ObjectWriter
    fun name(name: String?): ObjectWriter
    fun value(value: String?): ObjectWriter
    fun value(value: Long): ObjectWriter
    fun value(value: Double): ObjectWriter
    fun value(value: Boolean): ObjectWriter
    fun value(value: Boolean?): ObjectWriter
    fun value(number: Number?): ObjectWriter
    fun value(logger: ILogger, value: Any?): ObjectWriter
    fun nullValue(): ObjectWriter
    // Writes a raw newline, unquoted, as the next value.
    fun jsonValue(): ObjectWriter
    fun setLenient(lenient: Boolean)
}
