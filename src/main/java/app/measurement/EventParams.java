/*
 * Wraps an event-parameter Bundle so it can be iterated and written to a Parcel. iterator hands
 * out an EventParamsIterator over this object. getBundleCopy returns a new Bundle each call, so
 * callers can change the copy without touching the wrapped one. writeToParcel writes such a copy
 * as field 2 inside an object header, and CREATOR is a TypedParcelCreator with code 25.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import parcel.creators.TypedParcelCreator;
import fonts.SafeParcelWriter;
import parcel.ParcelableBase;
import safeparcel.ParcelReader;

public final class EventParams extends ParcelableBase implements Iterable
{
    public static final Parcelable.Creator<EventParams> CREATOR;
    public final Bundle bundle;

    public EventParams(final Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Iterator iterator() {
        return new EventParamsIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle getBundleCopy() {
        return new Bundle(this.bundle);
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble returns 0.0 for a missing key, so this never returns null and a missing
        // value reads as zero.
        return this.bundle.getDouble("value");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The bundle is written as field 2, between the header start and finish calls.
        SafeParcelWriter.writeBundle(parcel, 2, this.getBundleCopy(), false);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }

    static {
        CREATOR = new TypedParcelCreator(25);
    }
}
