package inject;

/** Provides a value. */
public interface Provider<T> {
    T get();
}
