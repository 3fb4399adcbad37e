/*
 * Holds four int factors, grouped by their names into a divisor and a multiplier for high and for
 * balanced, each set once and read directly.
 */
package location;

import android.os.Parcelable;
import parcel.creators.TypedParcelCreator;

public final class LocationPriorityRange {
    public static final Parcelable.Creator<LocationPriorityRange> CREATOR = new TypedParcelCreator(14);

    public final int highIntervalDivisor;
    public final int highFastestIntervalMultiplier;
    public final int balancedIntervalDivisor;
    public final int balancedIntervalSlackMultiplier;

    /**
     * All four parameters are ints in field order, so a swapped argument compiles unnoticed; a
     * zero divisor is stored as given.
     */
    public LocationPriorityRange(int highIntervalDivisor, int highFastestIntervalMultiplier, int balancedIntervalDivisor, int balancedIntervalSlackMultiplier) {
        this.highIntervalDivisor = highIntervalDivisor;
        this.highFastestIntervalMultiplier = highFastestIntervalMultiplier;
        this.balancedIntervalDivisor = balancedIntervalDivisor;
        this.balancedIntervalSlackMultiplier = balancedIntervalSlackMultiplier;
    }
}
