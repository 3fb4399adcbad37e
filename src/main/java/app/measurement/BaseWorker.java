/*
 * Extends BaseInfo with getters for the shared scheduler and logger from the service context, and
 * a check that the caller is on the worker thread.
 */
package app.measurement;

/**
 * A part whose work runs on the service's worker thread.
 */
public abstract class BaseWorker extends BaseInfo {
    protected BaseWorker(final ServiceContext serviceContext) {
        super(serviceContext);
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isDisabled() {
        return false;
    }

    public Scheduler getScheduler() {
        return this.serviceContext.scheduler;
    }

    public Logger getLogger() {
        return this.serviceContext.logger;
    }

    /**
     * Throws IllegalStateException when called off the worker thread.
     */
    public void assertWorkerThread() {
        getScheduler().checkOnWorkerThread();
    }
}
