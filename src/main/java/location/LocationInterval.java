/*
 * Describes a span between a start and an end time in milliseconds, each with its own accuracy in
 * nanoseconds.
 */
package location;

import android.os.Parcelable;
import parcel.creators.TypedParcelCreator;

public final class LocationInterval {
    public static final Parcelable.Creator<LocationInterval> CREATOR = new TypedParcelCreator(12);

    public final int startTimestampAccuracyNanos;
    public final int endTimestampAccuracyNanos;
    public final long startTimestampMillis;
    public final long endTimestampMillis;

    /**
     * The two int accuracies come before the two long times, and each pair runs start then end, so
     * arguments must follow that order.
     */
    public LocationInterval(int startTimestampAccuracyNanos, int endTimestampAccuracyNanos, long startTimestampMillis, long endTimestampMillis) {
        this.startTimestampAccuracyNanos = startTimestampAccuracyNanos;
        this.endTimestampAccuracyNanos = endTimestampAccuracyNanos;
        this.startTimestampMillis = startTimestampMillis;
        this.endTimestampMillis = endTimestampMillis;
    }
}
