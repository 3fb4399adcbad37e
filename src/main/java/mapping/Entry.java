/*
 * Sits between Group and Item: a position and a name with a list of Item rows, the caller's list
 * kept as is.
 */
package mapping;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import java.util.List;

public final class Entry {
    public static final Parcelable.Creator<Entry> CREATOR = new TypedParcelCreator(8);

    public final int position;
    public final String name;
    public final List<Item> rows;

    public Entry(int position, String name, List<Item> rows) {
        this.position = position;
        this.name = name;
        this.rows = rows;
    }
}
