/*
 * Pairs a type string with a boxed Integer that may be null, both fixed by the constructor.
 */
package model;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public final class Label {
    public static final Parcelable.Creator<Label> CREATOR = new TypedParcelCreator(26);

    public final String type;
    public final Integer value;

    public Label(String type, Integer value) {
        this.type = type;
        this.value = value;
    }
}
