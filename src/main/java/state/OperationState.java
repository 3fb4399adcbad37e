package state;

/** Base of the operation states, and the one checkNotNull precondition. */
public class OperationState {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
