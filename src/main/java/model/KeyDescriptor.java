/*
 * Holds a type string, a byte array and a list of Transport values, each set once by the
 * constructor.
 */
package model;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import com.google.android.gms.fido.common.Transport;
import java.util.List;

public final class KeyDescriptor {
    /**
     * Built with 25; Label uses 26 and Summary 28 with the same creator class.
     */
    public static final Parcelable.Creator<KeyDescriptor> CREATOR = new TypedParcelCreator(25);

    public final String type;
    public final byte[] bytes;
    public final List<Transport> transports;

    public KeyDescriptor(String type, byte[] bytes, List<Transport> transports) {
        this.type = type;
        this.bytes = bytes;
        this.transports = transports;
    }
}
