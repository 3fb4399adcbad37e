/*
 * Carries nine values set once at construction: two millisecond spans, two booleans, a WorkSource,
 * three strings and an int array.
 */
package location;

import android.os.WorkSource;

public final class AttributedLocationRequest {
    public final long maxUpdateAgeMillis;
    public final boolean immediate;
    public final WorkSource workSource;
    public final String tag;
    /**
     * The caller's array is stored as is, so writes to it after construction show through this
     * field.
     */
    public final int[] projectIds;
    public final boolean privileged;
    public final String callingPackage;
    public final long durationMillis;
    public final String callingAttributionTag;

    /**
     * Parameters follow field order, with the two longs first and eighth, so swapping them
     * compiles without error.
     */
    public AttributedLocationRequest(long maxUpdateAgeMillis, boolean immediate, WorkSource workSource, String tag, int[] projectIds, boolean privileged, String callingPackage, long durationMillis, String callingAttributionTag) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.immediate = immediate;
        this.workSource = workSource;
        this.tag = tag;
        this.projectIds = projectIds;
        this.privileged = privileged;
        this.callingPackage = callingPackage;
        this.durationMillis = durationMillis;
        this.callingAttributionTag = callingAttributionTag;
    }
}
