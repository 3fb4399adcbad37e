/*
 * Pairs an int code with a list of KeyMapEntry values, keeping the caller's list itself rather
 * than a copy.
 */
package keymap;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import java.util.List;

public final class KeyMap {
    public static final Parcelable.Creator<KeyMap> CREATOR = new TypedParcelCreator(4);

    public final int code;
    public final List<KeyMapEntry> entries;

    public KeyMap(int code, List<KeyMapEntry> entries) {
        this.code = code;
        this.entries = entries;
    }
}
