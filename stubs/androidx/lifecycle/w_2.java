// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the owner's current state as events arrive.
package androidx.lifecycle;

import java.lang.ref.WeakReference;

public class w_2 {
    public static final int DESTROYED = 0, INITIALIZED = 1, CREATED = 2, STARTED = 3, RESUMED = 4;
    public final WeakReference<u_2> owner;
    public int state = INITIALIZED;

    public w_2(u_2 provider) {
        owner = new WeakReference<>(provider);
    }

    public void handleLifecycleEvent(n_2 event) {
        state = event.targetState;
    }
}
