package glideengine

/** A loaded resource, such as a bitmap or a drawable. */
interface Resource {
    fun get(): Any
}
