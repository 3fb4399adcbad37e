package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Meta {
    public static final Parcelable.Creator<Meta> CREATOR = new EmptyObjectCreator<>(Meta::new, Meta[]::new);
}
