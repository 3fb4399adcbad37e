/*
 * Holds a single immutable app id string.
 */
package app.measurement;

public final class AppIdHolder
{
    public final String appId;

    public AppIdHolder(final String appId) {
        this.appId = appId;
    }
}
