package app.measurement;

/**
 * The engine's part that starts the uploads it schedules.
 */
public class ScreenTrackerHolder extends BaseInfo {
    public final MeasurementEngine engine;

    ScreenTrackerHolder(final MeasurementEngine engine) {
        super(engine.service);
        this.engine = engine;
    }

    /** Initializes the part on first use. */
    public synchronized void ensureInitialized() {
        if (!isInitialized()) {
            initialize();
        }
    }

    public Logger getLogger() {
        return this.engine.getLogger();
    }
}
