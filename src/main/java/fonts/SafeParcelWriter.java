package fonts;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.BiConsumer;

/**
 * Writes SafeParcel objects in the layout safeparcel.ParcelReader reads: each field a header int
 * (id in the low 16 bits, size in the high 16, or 0xFFFF and the size in the next int), then its
 * body. common.xml.SafeParcelWriter names the same code.
 */
public class SafeParcelWriter {
    /** Header of a field whose size (0, 4 or 8) fits its high 16 bits. */
    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /** Starts a field whose size is known once its body is written; returns the body start. */
    public static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Puts the size of the body that began at {@code start} in front of it. */
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginVariableData(parcel, id);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishVariableData(parcel, start);
    }

    /** A null value is left out, or written as an empty field when {@code writeNull}. */
    private static <T> void variable(Parcel parcel, int id, T value, boolean writeNull, BiConsumer<Parcel, T> write) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        write.accept(parcel, value);
        finishVariableData(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        variable(parcel, id, value, writeNull, Parcel::writeString);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        variable(parcel, id, value, writeNull, Parcel::writeBundle);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        variable(parcel, id, value, false, Parcel::writeStrongBinder);
    }

    /** The body is the object's own writeToParcel, which the reader hands to the type's CREATOR. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        variable(parcel, id, value, writeNull, (p, v) -> v.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        variable(parcel, id, value, false, (p, v) -> p.writeTypedArray(v, flags));
    }
}
