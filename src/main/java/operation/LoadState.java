package operation;

import state.OperationState;

/** An operation that reports its states. */
public interface LoadState {
    OperationState IN_PROGRESS = new OperationState();
}
