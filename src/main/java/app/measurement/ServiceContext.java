package app.measurement;

import android.content.Context;

/**
 * What the parts of the measurement service share: the app context, the worker, the log and the
 * clock.
 */
public class ServiceContext {
    public final Context context;
    public final Scheduler scheduler = new Scheduler();
    public final Logger logger = new Logger();
    public final Clock clock;

    public ServiceContext(final Context context) {
        this.context = context;
        this.clock = new Clock(this);
        this.clock.initialize();
    }

    /** Throws unless the part exists and is initialized. */
    public static void requireInitialized(final BaseInfo part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
        part.checkInitialized();
    }
}
