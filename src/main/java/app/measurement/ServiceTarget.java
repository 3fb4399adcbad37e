/*
 * Holds an event's name, parameters, origin and timestamp as final fields. Reading it from a
 * parcel goes through a TypedParcelCreator of kind 26.
 */
package app.measurement;

import android.os.Parcelable;
import parcel.creators.TypedParcelCreator;

/** The parcelable event: its name, parameters, origin and time. */
public final class ServiceTarget {
    public static final Parcelable.Creator<ServiceTarget> CREATOR = new TypedParcelCreator(26);

    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * ScreenReporter.EventBuilder fills timestamp from System.currentTimeMillis when it builds an
     * event.
     */
    public ServiceTarget(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
