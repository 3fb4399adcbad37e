/*
 * Forwards each call unchanged to the inherited SafeParcel reader, so size checks, exceptions and
 * null-for-empty-field results are the same as there.
 */
package serialization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The SafeParcel reader of safeparcel.ParcelReader under the names app.parcel calls. */
public class ParcelReader extends safeparcel.ParcelReader {
    /**
     * Returns the absolute end position, not the size; hand it to ensureEnd once the fields are
     * read.
     */
    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void ensureEnd(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static void skipField(int header, Parcel parcel) {
        skipUnknownField(header, parcel);
    }

    /**
     * Null when the field's size is 0; otherwise the position ends at the field's end.
     */
    public static String readString(int header, Parcel parcel) {
        return createString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return createByteArray(header, parcel);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return createTypedList(parcel, header, creator);
    }
}
