// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the owner's current state as events arrive. It keeps no
// observers.
package androidx.lifecycle;

import java.lang.ref.WeakReference;

public class LifecycleRegistry extends Lifecycle {
    public final WeakReference<LifecycleOwner> owner;
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = new WeakReference<>(provider);
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // addObserver throws here, while AndroidX's LifecycleRegistry registers the observer.
        throw new UnsupportedOperationException("This lifecycle keeps no observers");
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }
}
