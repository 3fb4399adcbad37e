package handlers;

import app.measurement.DelayedWorker;

/**
 * Kind 6, the one built: dismisses a DelayedWorker's pending timeout, its tick and the runnables
 * waiting on its handler.
 */
public final class DismissHandler implements Runnable {
    public final DelayedWorker owner;
    public final int kind;

    public DismissHandler(final DelayedWorker owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.owner.timeoutChecker.cancel();
        if (this.owner.handler != null) {
            this.owner.handler.removeCallbacksAndMessages(null);
        }
    }
}
