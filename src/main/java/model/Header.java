package model;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class Header {
    public static final Parcelable.Creator<Header> CREATOR = new EmptyObjectCreator<>(Header::new, Header[]::new);
}
