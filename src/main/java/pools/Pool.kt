package pools

/** Keeps released objects to hand out again; acquire gives null when it has none. */
interface Pool {
    fun acquire(): Any?

    /** Takes an object back; false when the pool is full. */
    fun release(instance: Any): Boolean
}
