/*
 * Holds an event's name, origin, params bundle and timestamp. fromEvent builds it from a
 * ServiceTarget and toEvent builds one back. Each conversion copies the bundle, so the two objects
 * never share one.
 */
package app.measurement;

import android.os.Bundle;

public final class EventParcel
{
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;
    
    public EventParcel(final String name, final String origin, final Bundle params, final long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventParcel fromEvent(final ServiceTarget event) {
        return new EventParcel(event.name, event.origin, event.params.getBundleCopy(), event.timestamp);
    }

    public final ServiceTarget toEvent() {
        return new ServiceTarget(this.name, new EventParams(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }
}
