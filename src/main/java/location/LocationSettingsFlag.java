/*
 * Pairs a boolean with a zze value, both fixed at construction.
 */
package location;

import com.google.android.gms.internal.location.zze;

public final class LocationSettingsFlag {
    public final boolean usable;
    public final zze internal;

    public LocationSettingsFlag(boolean usable, zze internal) {
        this.usable = usable;
        this.internal = internal;
    }
}
