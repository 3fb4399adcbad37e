package errors;

import android.os.Parcel;

/** Thrown by the SafeParcel reader when an object's bytes do not fit its headers. */
public class ParcelParseException extends RuntimeException {
    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
