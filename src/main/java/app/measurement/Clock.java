/*
 * Keeps an elapsed-realtime value that initialize seeds from SystemClock and that update
 * overwrites with a caller's reading.
 */
package app.measurement;

import android.os.SystemClock;

/**
 * The service's last elapsed-realtime reading.
 */
public class Clock extends BaseInfo {
    public long elapsedRealtime;

    Clock(final ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    protected boolean onInitialize() {
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        // BaseInfo.initialize does not read this return value.
        return false;
    }

    public void update(final long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }
}
