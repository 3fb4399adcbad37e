// Stand-in for androidx.lifecycle's dispatch runnable: hands one event to the registry, at most once.
package androidx.lifecycle;

public class y0_2 implements Runnable {
    private final w_2 registry;
    private final n_2 event;
    private boolean wasExecuted;

    public y0_2(w_2 registry, n_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            wasExecuted = true;
        }
    }
}
