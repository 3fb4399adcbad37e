// Stand-in for androidx.lifecycle's saved-state ViewModel factory: d is the lifecycle and e the saved-state
// registry (both may be null); models are made through their no-argument constructors.
package androidx.lifecycle;

public class w0_2 extends d1_2 implements s0_2 {
    public final Object d;
    public final Object e;

    public w0_2(Object lifecycle, Object registry) {
        d = lifecycle;
        e = registry;
    }

    @Override
    public ViewModel a(Class<?> modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }
}
