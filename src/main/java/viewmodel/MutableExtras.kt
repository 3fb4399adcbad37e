package viewmodel

/** Extras that start as a copy of others and take new values. */
class MutableExtras(initial: CreationExtras) : CreationExtras() {
    init {
        map.putAll(initial.map)
    }

    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
