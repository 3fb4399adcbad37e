/*
 * Extends BaseWorker and builds a TimeoutChecker, an o3_2 runnable and a DismissHandler, each
 * given this worker. isTimeAllowed passes its arguments straight to the checker. ensureHandler
 * creates the main-looper handler lazily.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzdj;

import handlers.DismissHandler;
import timing.TimeoutChecker;

public final class DelayedWorker extends BaseWorker {
    public final TimeoutChecker timeoutChecker;
    public final io.sentry.o3_2 timeoutRunnable;
    public zzdj handler;
    public final DismissHandler dismissRunnable;
    public boolean firstRun;

    public DelayedWorker(final ServiceContext serviceContext) {
        super(serviceContext);
        // firstRun starts as true for every new worker.
        this.firstRun = true;
        this.dismissRunnable = new DismissHandler(this, 6);
        this.timeoutChecker = new TimeoutChecker(this);
        this.timeoutRunnable = new io.sentry.o3_2(this, 16);
    }

    public final boolean isTimeAllowed(final long elapsed, final boolean force, final boolean reset) {
        return this.timeoutChecker.check(elapsed, force, reset);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Must be called on the worker thread; the handler is created once and bound to the main
     * looper, so later calls reuse it.
     */
    public final void ensureHandler() {
        this.assertWorkerThread();
        if (this.handler == null) {
            this.handler = new zzdj(Looper.getMainLooper());
        }
    }
}
