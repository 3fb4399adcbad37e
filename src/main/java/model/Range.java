package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Range {
    public static final Parcelable.Creator<Range> CREATOR = new EmptyObjectCreator<>(Range::new, Range[]::new);
}
