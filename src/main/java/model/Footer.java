package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Footer {
    public static final Parcelable.Creator<Footer> CREATOR = new EmptyObjectCreator<>(Footer::new, Footer[]::new);
}
