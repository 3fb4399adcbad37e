package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Supplement {
    public static final Parcelable.Creator<Supplement> CREATOR = new EmptyObjectCreator<>(Supplement::new, Supplement[]::new);
}
