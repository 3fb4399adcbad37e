package timing;

import app.measurement.DelayedWorker;
import app.measurement.TaskRunner;

/**
 * A DelayedWorker's timeout: it runs out delay ms (elapsed realtime) after its start, when its
 * tick runs on the worker.
 */
public class TimeoutChecker {
    public final DelayedWorker owner;
    public long startTime;
    public long delay;
    private final TaskRunner tick;

    public TimeoutChecker(final DelayedWorker owner) {
        this.owner = owner;
        this.tick = new TaskRunner(this, owner.serviceContext, 0);
    }

    /** Arms the timeout from startTime and schedules its tick. */
    public void start(final long startTime, final long delay) {
        this.owner.assertWorkerThread();
        this.startTime = startTime;
        this.delay = delay;
        this.tick.schedule(delay);
    }

    /** Drops the pending tick. */
    public void cancel() {
        this.tick.cancel();
    }

    /** Whether the timeout has run out at elapsed (always with force); reset starts it again there. */
    public boolean check(final long elapsed, final boolean force, final boolean reset) {
        final boolean expired = force || elapsed - this.startTime >= this.delay;
        if (reset) {
            this.startTime = elapsed;
        }
        return expired;
    }
}
