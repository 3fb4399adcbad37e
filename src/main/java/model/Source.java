package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Source {
    public static final Parcelable.Creator<Source> CREATOR = new EmptyObjectCreator<>(Source::new, Source[]::new);
}
