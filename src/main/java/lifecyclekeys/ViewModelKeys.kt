package lifecyclekeys

import viewmodel.CreationExtras

/** Keys of the creation extras. */
object ViewModelKeys {
    /** The key under which the model is kept in its store. */
    @JvmField
    val viewModelKey = object : CreationExtras.Key<String> {}
}
