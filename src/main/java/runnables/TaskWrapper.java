package runnables;

import app.measurement.DelayedRunnable;
import app.measurement.DelayedWorker;

/**
 * Work handed to the measurement worker. Kind 12, the one built, is a DelayedRunnable's work: it
 * arms the worker's timeout for the runnable's start time and delay.
 */
public final class TaskWrapper implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskWrapper(final Object owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        final DelayedRunnable runnable = (DelayedRunnable) this.owner;
        ((DelayedWorker) runnable.owner.c).timeoutChecker.start(runnable.startTime, runnable.delay);
    }
}
