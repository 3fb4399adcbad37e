package linsolver

/** A solver variable with its nine strength levels; prints as its name. */
class Variable(@JvmField val name: String?) {
    @JvmField
    val strengths = FloatArray(9)

    override fun toString(): String = name ?: ""
}
