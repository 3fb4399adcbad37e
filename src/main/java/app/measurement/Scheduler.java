package app.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs posted work, in order, on the one worker thread.
 */
public class Scheduler {
    private volatile Thread worker;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        this.worker = thread;
        return thread;
    });

    public void post(final Runnable runnable) {
        this.executor.execute(runnable);
    }

    public ScheduledFuture<?> postDelayed(final Runnable runnable, final long delayMs) {
        return this.executor.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
