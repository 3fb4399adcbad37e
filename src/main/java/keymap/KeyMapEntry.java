/*
 * Holds a position, a name and an int value, each fixed at construction, with a TypedParcelCreator
 * as its Parcelable.Creator.
 */
package keymap;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public final class KeyMapEntry {
    public static final Parcelable.Creator<KeyMapEntry> CREATOR = new TypedParcelCreator(5);

    public final int position;
    public final String name;
    public final int value;

    public KeyMapEntry(int position, String name, int value) {
        this.position = position;
        this.name = name;
        this.value = value;
    }
}
