/*
 * Holds three strings in a fixed order, set by the constructor; its CREATOR is the app.parcel
 * TypedParcelCreator built with 28.
 */
package model;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public final class Summary {
    public static final Parcelable.Creator<Summary> CREATOR = new TypedParcelCreator(28);

    public final String first;
    public final String second;
    public final String third;

    public Summary(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
