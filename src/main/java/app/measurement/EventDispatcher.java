package app.measurement;

/**
 * Hands an app's properties to the engine.
 */
public class EventDispatcher {
    public final MeasurementEngine engine;
    public final String appId;

    public EventDispatcher(final MeasurementEngine engine, final String appId) {
        this.engine = engine;
        this.appId = appId;
    }

    /** Stores the app's property of that origin and name. */
    public void setProperty(final String origin, final String name, final Object value, final long timestamp) {
        final EventRecord record = new EventRecord(this.appId, origin, name, timestamp, value);
        this.engine.ensureStarted();
        MeasurementEngine.checkComponent(this.engine.database);
        this.engine.database.setUserAttribute(record);
    }
}
