/*
 * Holder of an int code and a boolean flag, both set once.
 */
package app.parcel;

public final class FlaggedCode {
    public final int code;
    public final boolean flag;

    public FlaggedCode(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }
}
