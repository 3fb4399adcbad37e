/*
 * Posts a TaskWrapper with code 12 around itself onto the scheduler of the DelayedWorker found in
 * the owner's c field.
 */
package app.measurement;

import runnables.TaskWrapper;

public final class DelayedRunnable implements Runnable {
    public final io.sentry.o3_2 owner;
    public final long startTime;
    public final long delay;

    public DelayedRunnable(final io.sentry.o3_2 owner, final long startTime, final long delay) {
        this.owner = owner;
        this.startTime = startTime;
        this.delay = delay;
    }

    @Override
    public final void run() {
        ((DelayedWorker) this.owner.c).getScheduler().post(new TaskWrapper(this, 12));
    }
}
