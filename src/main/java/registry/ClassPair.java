package registry;

/** A decoder entry: the data class it reads and the resource class it gives. */
public final class ClassPair {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;

    public ClassPair(Class<?> dataClass, Class<?> resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
