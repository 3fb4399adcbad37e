package operation;

import state.OperationState;

/** The state of an operation that failed, with its cause. */
public class FailureState extends OperationState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
