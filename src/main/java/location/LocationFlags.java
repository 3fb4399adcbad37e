/*
 * Holds six separate boolean switches, each set once in the constructor, with a TypedParcelCreator
 * as its Parcelable.Creator.
 */
package location;

import android.os.Parcelable;
import parcel.creators.TypedParcelCreator;

public final class LocationFlags {
    public static final Parcelable.Creator<LocationFlags> CREATOR = new TypedParcelCreator(11);

    public final boolean nmeaTimestamps;
    public final boolean logCompat;
    public final boolean registerAllCells;
    public final boolean includeAiding;
    public final boolean undergroundDetection;
    public final boolean highPowerCallback;

    /**
     * All six parameters are booleans in field order, so an argument in the wrong slot compiles
     * without error; callers must keep the order shown.
     */
    public LocationFlags(boolean nmeaTimestamps, boolean logCompat, boolean registerAllCells, boolean includeAiding, boolean undergroundDetection, boolean highPowerCallback) {
        this.nmeaTimestamps = nmeaTimestamps;
        this.logCompat = logCompat;
        this.registerAllCells = registerAllCells;
        this.includeAiding = includeAiding;
        this.undergroundDetection = undergroundDetection;
        this.highPowerCallback = highPowerCallback;
    }
}
