/*
 * Holds a type string, a binder and four booleans, all public and set once. The constructor stores
 * them as given and applies no checks.
 */
package credential;

import android.os.IBinder;

public final class Credentials {
    public final String type;
    public final boolean current;
    public final boolean response;
    public final IBinder binder;
    public final boolean second;
    public final boolean third;

    public Credentials(String type, boolean current, boolean response, IBinder binder, boolean second, boolean third) {
        this.type = type;
        this.current = current;
        this.response = response;
        this.binder = binder;
        this.second = second;
        this.third = third;
    }
}
