/*
 * Owns a single-thread scheduled executor whose daemon thread is the worker. post and postDelayed
 * queue work on it, and checkOnWorkerThread compares the caller's thread with it. Each task is
 * wrapped so that a thrown exception or error is logged before it propagates.
 */
package app.measurement;

import android.util.Log;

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
        // Daemon, so the worker does not keep the JVM from exiting.
        thread.setDaemon(true);
        // Records the thread so checkOnWorkerThread can compare against it. The executor builds
        // the thread on its first task, so until then worker is null and every check throws.
        this.worker = thread;
        return thread;
    });

    public void post(final Runnable runnable) {
        this.executor.execute(logged(runnable));
    }

    public ScheduledFuture<?> postDelayed(final Runnable runnable, final long delayMs) {
        return this.executor.schedule(logged(runnable), delayMs, TimeUnit.MILLISECONDS);
    }

    /** The work, with a failure logged: the executor keeps it in a future that nothing reads. */
    private static Runnable logged(final Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (final RuntimeException | Error e) {
                Log.e(Logger.TAG, "Task exception on worker thread", e);
                // Rethrown so the executor's future still records the failure.
                throw e;
            }
        };
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
