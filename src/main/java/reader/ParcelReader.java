package reader;

import android.os.Parcel;

/** The SafeParcel reader of safeparcel.ParcelReader under the names app.parcel2 calls. */
public class ParcelReader extends serialization.ParcelReader {
    public static void checkAtEnd(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }
}
