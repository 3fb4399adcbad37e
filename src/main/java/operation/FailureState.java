package operation;

import state.ParcelReader;

/** The state of an operation that failed, with its cause. */
public class DataEvent extends ParcelReader {
    public final Throwable throwable;

    public DataEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
