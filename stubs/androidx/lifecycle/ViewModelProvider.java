// Stand-in for androidx.lifecycle.ViewModelProvider: only its nested Factory (create(class) makes a model;
// create(class, extras) defaults to it) and OnRequeryFactory (a factory told when a stored model is handed out again).
package androidx.lifecycle;

import viewmodel.CreationExtras;

public final class ViewModelProvider {
    public interface Factory {
        default ViewModel create(Class<?> modelClass) {
            throw new UnsupportedOperationException("This factory creates models only with creation extras");
        }

        default ViewModel create(Class<?> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }

    public abstract static class OnRequeryFactory {
    }
}
