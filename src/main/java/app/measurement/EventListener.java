/*
 * Callback receiving two strings and a Bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener
{
    void onEvent(final String p0, final String p1, final Bundle p2);
}
