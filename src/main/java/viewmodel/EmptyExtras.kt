package viewmodel

/** Extras with no values. */
class EmptyExtras private constructor() : CreationExtras() {
    companion object {
        @JvmField
        val instance = EmptyExtras()
    }
}
