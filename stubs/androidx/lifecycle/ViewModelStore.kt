// Stand-in for androidx.lifecycle's ViewModelStore: the models by key in `a`.
package androidx.lifecycle

class ViewModelStore {
    @JvmField
    val a: MutableMap<String, ViewModel> = HashMap()
}
