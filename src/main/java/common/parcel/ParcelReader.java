/*
 * Each static method only forwards to the inherited safeparcel.ParcelReader method of the same
 * kind and returns its result unchanged.
 */
package common.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The SafeParcel reader of safeparcel.ParcelReader under the names auth.parcel calls. */
public class ParcelReader extends safeparcel.ParcelReader {
    public static String readString(int header, Parcel parcel) {
        return createString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return createByteArray(header, parcel);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return createBundle(header, parcel);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        return createIntArray(header, parcel);
    }

    /**
     * Here the parcel comes first, unlike the single-value reads above, matching the argument
     * order of createParcelable.
     */
    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return createTypedList(parcel, header, creator);
    }

    /**
     * The creator's T fixes the array's element type, whereas readTypedList takes a Creator<?> and
     * lets the caller choose T.
     */
    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedArray(parcel, header, creator);
    }
}
