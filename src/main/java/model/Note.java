package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Note {
    public static final Parcelable.Creator<Note> CREATOR = new EmptyObjectCreator<>(Note::new, Note[]::new);
}
