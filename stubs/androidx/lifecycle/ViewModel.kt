// Stand-in for androidx.lifecycle's ViewModel: clear() clears the model.
package androidx.lifecycle

abstract class ViewModel {
    fun clear() {
        onCleared()
    }

    protected open fun onCleared() {}
}
