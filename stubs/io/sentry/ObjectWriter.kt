// Stand-in for Sentry's JSON object writer interface (Kotlin, so value(Boolean) and value(Boolean?) can stand side by side).
package io.sentry

interface ObjectWriter {
    fun m(): ObjectWriter
    fun k(): ObjectWriter
    fun w(): ObjectWriter
    fun t(): ObjectWriter
    fun u(name: String?): ObjectWriter
    fun h(s: String?): ObjectWriter
    fun value(l: Long): ObjectWriter
    fun value(d: Double): ObjectWriter
    fun value(z1: Boolean): ObjectWriter
    fun value(bool: Boolean?): ObjectWriter
    fun value(number: Number?): ObjectWriter
    fun value(logger: ILogger, o: Any?): ObjectWriter
    fun s(): ObjectWriter
    fun o(): ObjectWriter
    fun f(f1: Boolean)
}
