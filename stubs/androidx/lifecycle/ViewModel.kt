// Stand-in for androidx.lifecycle's ViewModel: b() clears the model.
package androidx.lifecycle

abstract class ViewModel {
    fun b() {
        onCleared()
    }

    protected open fun onCleared() {}
}
