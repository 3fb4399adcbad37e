package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import errors.ParcelParseException;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads SafeParcel objects: a field header int holds the id in its low 16 bits and the size in its
 * high 16 bits, or 0xFFFF there and the size in the next int. An object is a header with id 20293
 * whose size covers its fields. serialization, common.parcel and reader name the same code.
 */
public class ParcelReader {
    public static final int OBJECT_HEADER = 20293;

    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and returns the absolute position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureSize(Parcel parcel, int header, int required) {
        int size = readSize(header, parcel);
        if (size != required) {
            throw new ParcelParseException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** A boxed fixed-size field: null when its size is 0, else its size must be {@code required}. */
    private static boolean present(Parcel parcel, int header, int required) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return false;
        }
        if (size != required) {
            throw new ParcelParseException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
        return true;
    }

    /** A variable-size field: null when its size is 0, and the position ends at the field's end. */
    private static <T> T variable(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(int header, Parcel parcel) {
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return readInt(header, parcel) != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        ensureSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(int header, Parcel parcel) {
        ensureSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return present(parcel, header, 4) ? parcel.readInt() : null;
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return present(parcel, header, 8) ? parcel.readLong() : null;
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return present(parcel, header, 8) ? parcel.readDouble() : null;
    }

    public static String createString(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::readString);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::createByteArray);
    }

    public static int[] createIntArray(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::createIntArray);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::readBundle);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::readStrongBinder);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return variable(parcel, header, Parcel::createStringArrayList);
    }

    /** A nested object, read by its creator at the field's body. */
    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return variable(parcel, header, creator::createFromParcel);
    }

    /** The element type comes from the target, so Kotlin can assign the result to ArrayList<T>?. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return (ArrayList<T>) variable(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** The array comes from the creator's newArray, so it casts to the element type's array. */
    @SuppressWarnings("unchecked")
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return variable(parcel, header, p -> p.createTypedArray(creator));
    }
}
