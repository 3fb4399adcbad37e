package mapping;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Attachment {
    public static final Parcelable.Creator<Attachment> CREATOR = new EmptyObjectCreator<>(Attachment::new, Attachment[]::new);
}
