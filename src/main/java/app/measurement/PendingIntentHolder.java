package app.measurement;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class PendingIntentHolder {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new EmptyObjectCreator<>(PendingIntentHolder::new, PendingIntentHolder[]::new);
}
