/*
 * Immutable event record whose constructor checks its inputs.
 */
package app.measurement;

import checks.Preconditions;

public final class EventRecord
{
    public final String appId;
    public final String origin;
    public final String name;
    public final long creationTime;
    public final Object value;
    
    public EventRecord(final String appId, final String origin, final String name, final long creationTime, final Object value) {
        // appId and name must be non-empty and value non-null, otherwise the constructor throws;
        // origin is not checked.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(value);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.creationTime = creationTime;
        this.value = value;
    }
}
