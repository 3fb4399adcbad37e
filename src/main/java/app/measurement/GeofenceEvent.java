/*
 * Carries one geofence request in eleven final fields, set by a single constructor in declaration
 * order. The fields mix identifying strings, timing and count values, a pending intent holder and
 * three ServiceTarget values. Nothing checks or copies the arguments, so the object holds exactly
 * what the caller passed, nulls included.
 */
package app.measurement;

public final class GeofenceEvent {
    public final String requestId;
    public final String tag;
    public final PendingIntentHolder pendingIntent;
    public final long clientId;
    public final boolean highPowerCallback;
    public final String events;
    public final ServiceTarget locationService;
    public final long durationMillis;
    public final ServiceTarget listeners;
    public final long maxUpdates;
    public final ServiceTarget reputationEvents;

    /**
     * The argument order matches the field order. locationService, listeners and reputationEvents
     * share one type, so swapping them still compiles.
     */
    public GeofenceEvent(String requestId, String tag, PendingIntentHolder pendingIntent, long clientId, boolean highPowerCallback, String events, ServiceTarget locationService, long durationMillis, ServiceTarget listeners, long maxUpdates, ServiceTarget reputationEvents) {
        this.requestId = requestId;
        this.tag = tag;
        this.pendingIntent = pendingIntent;
        this.clientId = clientId;
        this.highPowerCallback = highPowerCallback;
        this.events = events;
        this.locationService = locationService;
        this.durationMillis = durationMillis;
        this.listeners = listeners;
        this.maxUpdates = maxUpdates;
        this.reputationEvents = reputationEvents;
    }
}
