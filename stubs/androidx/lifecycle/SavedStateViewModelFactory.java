// Stand-in for androidx.lifecycle.SavedStateViewModelFactory: lifecycle and savedStateRegistry (both may be null) are
// what a stored model is attached to; models are made through their no-argument constructors.
package androidx.lifecycle;

public class SavedStateViewModelFactory extends ViewModelProvider.OnRequeryFactory implements ViewModelProvider.Factory {
    public final Object lifecycle;
    public final Object savedStateRegistry;

    public SavedStateViewModelFactory(Object lifecycle, Object registry) {
        this.lifecycle = lifecycle;
        savedStateRegistry = registry;
    }

    @Override
    public ViewModel create(Class<?> modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }
}
