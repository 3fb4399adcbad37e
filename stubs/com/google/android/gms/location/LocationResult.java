// Stand-in for Google Play services' com.google.android.gms.location.LocationResult: a plain holder
// of the locations the SafeParcel creator passes it.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    /** The locations of a result whose list field is absent. */
    public static final List<Location> b = Collections.emptyList();

    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
