package adid;

/** An advertising identifier and whether the user limits ad tracking. */
public class AdIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdIdInfo(final String id, final boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
