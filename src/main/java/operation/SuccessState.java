package operation;

import state.ParcelReader;

/** The state of an operation that ended well. */
public class ErrorEvent extends ParcelReader {}
