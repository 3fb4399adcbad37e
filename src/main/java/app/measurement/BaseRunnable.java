package app.measurement;

import java.util.concurrent.ScheduledFuture;

/**
 * Work that runs execute() later on the service's worker thread.
 */
public abstract class BaseRunnable {
    public final ServiceContext serviceContext;
    private ScheduledFuture<?> pending;

    protected BaseRunnable(final ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    public abstract void execute();

    /** Runs execute on the worker after delayMs, in place of a run still pending. */
    public final synchronized void schedule(final long delayMs) {
        cancel();
        this.pending = this.serviceContext.scheduler.postDelayed(this::execute, delayMs);
    }

    public final synchronized void cancel() {
        if (this.pending != null) {
            this.pending.cancel(false);
            this.pending = null;
        }
    }
}
