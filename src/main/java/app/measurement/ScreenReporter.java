package app.measurement;

import android.os.Bundle;

/**
 * Reports an app's screen views to the engine.
 */
public class ScreenReporter {
    public final MeasurementEngine engine;
    public final String appId;
    private final EventBuilder eventBuilder = new EventBuilder();

    public ScreenReporter(final MeasurementEngine engine, final String appId) {
        this.engine = engine;
        this.appId = appId;
    }

    public EventBuilder getEventBuilder() {
        return this.eventBuilder;
    }

    /** Makes the screen current and, when record is set, records the event at timestamp. */
    public void reportScreenView(final ScreenState screen, final ScreenState previous, final long timestamp,
            final boolean record, final ServiceTarget event) {
        this.engine.currentScreen = screen;
        if (record) {
            this.engine.ensureStarted();
            MeasurementEngine.checkComponent(this.engine.database);
            this.engine.database.recordEvent(this.appId, event.name, event.params, timestamp);
        }
    }

    /** Builds events stamped with the current time. */
    public static class EventBuilder {
        /** An event of that name and origin; copyParams gives it a copy of the params. */
        public ServiceTarget buildEvent(final String name, final Bundle params, final String origin,
                final boolean copyParams) {
            final Bundle bundle = params == null ? new Bundle() : copyParams ? new Bundle(params) : params;
            return new ServiceTarget(name, new EventParams(bundle), origin, System.currentTimeMillis());
        }
    }
}
