/*
 * Holds an int code, two strings and a byte array stored as passed, all set by the constructor.
 */
package parcel.creators;

import android.os.Parcelable;

public final class SignedRegistration {
    /**
     * Resolves to parcel.creators' own TypedParcelCreator, built with 0.
     */
    public static final Parcelable.Creator<SignedRegistration> CREATOR = new TypedParcelCreator(0);

    public final int code;
    public final String tag;
    public final String displayName;
    public final byte[] bytes;

    public SignedRegistration(int code, String tag, String displayName, byte[] bytes) {
        this.code = code;
        this.tag = tag;
        this.displayName = displayName;
        this.bytes = bytes;
    }
}
