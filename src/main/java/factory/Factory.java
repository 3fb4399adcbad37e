package factory;

/** Makes a value. */
public interface Factory<T> {
    T get();
}
