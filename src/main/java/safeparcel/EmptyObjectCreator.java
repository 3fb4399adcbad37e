/*
 * Consumes an object's whole span so the parcel position lands just past it, then returns a fresh
 * factory instance.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** Creator of a type whose fields no code shows: reads its object, skipping every field. */
public final class EmptyObjectCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public EmptyObjectCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each header's size moves the position past the field body.
            ParcelReader.skipUnknownField(parcel.readInt(), parcel);
        }
        // Throws on overshoot: a header read at 32 with size 12 ends at 48, past an end of 40.
        ParcelReader.ensureAtEnd(end, parcel);
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
