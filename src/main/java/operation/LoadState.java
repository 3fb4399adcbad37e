package operation;

import state.ParcelReader;

/** An operation that reports its states. */
public interface LoadState {
    ParcelReader IN_PROGRESS = new ParcelReader();
}
