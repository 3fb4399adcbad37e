package mapping;

import android.os.Parcel;

public final class ParcelledGroup {
    public final int position;
    /** A copy of the raw field bytes, rewound so it reads from its start. */
    public final Parcel parcel;
    public final Group group;

    public ParcelledGroup(int position, Parcel parcel, Group group) {
        this.position = position;
        this.parcel = parcel;
        this.group = group;
        if (parcel != null) {
            parcel.setDataPosition(0);
        }
    }
}
