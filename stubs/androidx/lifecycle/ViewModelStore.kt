// Stand-in for androidx.lifecycle's ViewModelStore: the models by key in `map`.
package androidx.lifecycle

class ViewModelStore {
    @JvmField
    val map: MutableMap<String, ViewModel> = HashMap()
}
