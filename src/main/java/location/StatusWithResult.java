/*
 * Pairs a Status with a LocationFlags value, both fixed once built.
 */
package location;

import com.google.android.gms.common.api.Status;

public final class StatusWithResult {
    public final Status status;
    public final LocationFlags flags;

    public StatusWithResult(Status status, LocationFlags flags) {
        this.status = status;
        this.flags = flags;
    }
}
