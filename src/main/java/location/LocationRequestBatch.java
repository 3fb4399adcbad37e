/*
 * Holds a list of LocationRequest objects with two boolean flags; the list is the caller's own,
 * stored without a copy.
 */
package location;

import com.google.android.gms.location.LocationRequest;
import java.util.List;

public final class LocationRequestBatch {
    public final List<LocationRequest> requests;
    public final boolean useWakeLocks;
    public final boolean newRequest;

    public LocationRequestBatch(List<LocationRequest> requests, boolean useWakeLocks, boolean newRequest) {
        this.requests = requests;
        this.useWakeLocks = useWakeLocks;
        this.newRequest = newRequest;
    }
}
