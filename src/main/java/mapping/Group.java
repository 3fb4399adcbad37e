/*
 * Top of a three-level tree: a position and a name with a list of Entry children, each of which
 * holds Item rows.
 */
package mapping;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import java.util.List;

public final class Group {
    public static final Parcelable.Creator<Group> CREATOR = new TypedParcelCreator(7);

    public final int position;
    public final String name;
    public final List<Entry> children;

    public Group(int position, String name, List<Entry> children) {
        this.position = position;
        this.name = name;
        this.children = children;
    }
}
