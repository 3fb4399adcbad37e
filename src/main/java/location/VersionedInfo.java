/*
 * Holds two int version numbers, set once, with a TypedParcelCreator as its Parcelable.Creator.
 */
package location;

import android.os.Parcelable;
import parcel.creators.TypedParcelCreator;

public final class VersionedInfo {
    public static final Parcelable.Creator<VersionedInfo> CREATOR = new TypedParcelCreator(16);

    public final int serviceVersion;
    public final int packageVersion;

    /**
     * Takes both ints in field order, service first, so swapped arguments compile unnoticed.
     */
    public VersionedInfo(int serviceVersion, int packageVersion) {
        this.serviceVersion = serviceVersion;
        this.packageVersion = packageVersion;
    }
}
