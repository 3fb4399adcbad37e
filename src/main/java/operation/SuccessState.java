package operation;

import state.OperationState;

/** The state of an operation that ended well. */
public class SuccessState extends OperationState {}
