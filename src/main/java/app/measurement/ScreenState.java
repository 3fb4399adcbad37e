package app.measurement;

/** A screen on view: its class, its name and when it was shown. */
public class ScreenState {
    public final String screenClass;
    public final String screenName;
    public final long timestamp;

    public ScreenState(final String screenClass, final String screenName, final long timestamp) {
        this.screenClass = screenClass;
        this.screenName = screenName;
        this.timestamp = timestamp;
    }
}
