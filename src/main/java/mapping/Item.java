/*
 * Leaf of the Group, Entry and Item tree: a string value at a position, with an Attachment stored
 * as given.
 */
package mapping;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public final class Item {
    public static final Parcelable.Creator<Item> CREATOR = new TypedParcelCreator(6);

    public final Attachment attachment;
    public final String value;
    public final int position;

    public Item(Attachment attachment, String value, int position) {
        this.attachment = attachment;
        this.value = value;
        this.position = position;
    }
}
