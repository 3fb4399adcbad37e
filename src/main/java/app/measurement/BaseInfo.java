package app.measurement;

/**
 * A part of the measurement service that is set up once, by initialize(), before it is used.
 */
public abstract class BaseInfo {
    public final ServiceContext serviceContext;
    private volatile boolean initialized;

    protected BaseInfo(final ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    /** The part's own set-up, run once by initialize(). */
    protected boolean onInitialize() {
        return false;
    }

    /** Runs onInitialize and marks the part ready. */
    public final synchronized void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.initialized = true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
