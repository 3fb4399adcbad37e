package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Extra {
    public static final Parcelable.Creator<Extra> CREATOR = new EmptyObjectCreator<>(Extra::new, Extra[]::new);
}
