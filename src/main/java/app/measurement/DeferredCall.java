/*
 * Defers one of three calls, chosen by action, until run. It carries up to three untyped arguments
 * plus a timestamp and an owner, whose types depend on action. Action 0 updates the engine's
 * current screen id and screen. Action 1 forwards to EventDispatcher.setProperty. Any other action
 * builds a screen_view event and passes it to the ScreenReporter.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzig;

public final class DeferredCall implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object owner;

    public DeferredCall(final Object owner, final Object first, final Object second, final Object third, final long timestamp, final int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final String screenName = (String) this.first;
                // A null screen name clears the screen only when no id is current or the id
                // matches. For example, with current id "A" and incoming id "B", nothing changes.
                if (screenName == null) {
                    final MeasurementEngine engine = ((zzig) this.owner).a;
                    final String screenId = (String) this.second;
                    engine.getScheduler().checkOnWorkerThread();
                    final String current = engine.currentScreenId;
                    if (current == null || current.equals(screenId)) {
                        engine.currentScreenId = screenId;
                        engine.currentScreen = null;
                    }
                }
                else {
                    // A non-null name always replaces both the current id and screen, with the
                    // state built from third, the name and the timestamp.
                    final ScreenState screenState = new ScreenState((String) this.third, screenName, this.timestamp);
                    final MeasurementEngine engine = ((zzig) this.owner).a;
                    final String screenId = (String) this.second;
                    engine.getScheduler().checkOnWorkerThread();
                    engine.currentScreenId = screenId;
                    engine.currentScreen = screenState;
                }
                return;
            }
            case 1: {
                ((EventDispatcher) this.owner).setProperty((String) this.first, (String) this.second, this.third, this.timestamp);
                return;
            }
            default: {
                final ScreenReporter screenReporter = (ScreenReporter) this.owner;
                final Bundle bundle = (Bundle) this.first;
                final ScreenState screen = (ScreenState) this.second;
                final ScreenState previous = (ScreenState) this.third;
                // The caller's bundle is modified in place: screen_name and screen_class are
                // removed before the event is built. A null bundle is passed through as null.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                screenReporter.reportScreenView(screen, previous, this.timestamp, true, screenReporter.getEventBuilder().buildEvent("screen_view", bundle, null, false));
                return;
            }
        }
    }
}
