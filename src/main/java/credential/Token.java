/*
 * Holds a string value, a binder and two flags, each set once by the constructor.
 */
package credential;

import android.os.IBinder;

public final class Token {
    public final String value;
    public final IBinder binder;
    public final boolean first;
    public final boolean second;

    public Token(String value, IBinder binder, boolean first, boolean second) {
        this.value = value;
        this.binder = binder;
        this.first = first;
        this.second = second;
    }
}
