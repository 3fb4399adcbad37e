// Stand-in for androidx.lifecycle's ViewModel factory: a(class) creates a model; b(class, extras) defaults to a.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface b1_2 {
    default ViewModel a(Class<?> modelClass) {
        throw new UnsupportedOperationException("This factory creates models only with creation extras");
    }

    default ViewModel b(Class<?> modelClass, CreationExtras extras) {
        return a(modelClass);
    }
}
