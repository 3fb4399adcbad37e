// Stand-in for Google Play services' Tasks: blocking wait on a Task.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private Tasks() {}

    /**
     * Unlike Play services, which throws on the main thread, this stub blocks any caller.
     */
    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (task) {
            while (!task.isComplete()) {
                long left = end - System.nanoTime();
                if (left <= 0) throw new TimeoutException("Timed out waiting for Task");
                TimeUnit.NANOSECONDS.timedWait(task, left);
            }
        }
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
