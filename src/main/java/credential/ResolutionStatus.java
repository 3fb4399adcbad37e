/*
 * Holds two int codes, a PendingIntent and a description; the constructor stores each as given,
 * nulls included.
 */
package credential;

import android.app.PendingIntent;

public final class ResolutionStatus {
    public final int code;
    public final int status;
    public final PendingIntent pendingIntent;
    public final String description;

    public ResolutionStatus(int code, int status, PendingIntent pendingIntent, String description) {
        this.code = code;
        this.status = status;
        this.pendingIntent = pendingIntent;
        this.description = description;
    }
}
