// Stand-in for androidx.lifecycle's lifecycle event, with the state each event leads to.
package androidx.lifecycle;

public enum n_2 {
    ON_CREATE(w_2.CREATED), ON_START(w_2.STARTED), ON_RESUME(w_2.RESUMED),
    ON_PAUSE(w_2.STARTED), ON_STOP(w_2.CREATED), ON_DESTROY(w_2.DESTROYED);

    public final int targetState;

    n_2(int targetState) {
        this.targetState = targetState;
    }
}
