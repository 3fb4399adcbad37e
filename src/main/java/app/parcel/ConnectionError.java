/*
 * Holds a PendingIntent as a public final field, set once by the constructor.
 */
package app.parcel;

import android.app.PendingIntent;

public final class ConnectionError {
    public final PendingIntent pendingIntent;

    public ConnectionError(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
