package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Flag values set for one app or for all (a null app id), which the flag itself keeps; a flag set for
 * neither has its default.
 */
public class Config {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private static String key(final String appId, final Flags.Flag<?> flag) {
        return appId + "/" + flag.name;
    }

    /** Sets the value for the app, or for all apps (a null value then restores the default). */
    public void set(final String appId, final Flags.Flag<?> flag, final Object value) {
        if (appId == null) {
            flag.setForAllApps(value);
        } else {
            this.values.put(key(appId, flag), value);
        }
    }

    @SuppressWarnings("unchecked")
    <V> V get(final String appId, final Flags.Flag<V> flag) {
        final Object value = appId == null ? null : this.values.get(key(appId, flag));
        return flag.get((V) value);
    }

    public boolean isEnabled(final String appId, final Flags.Flag<Boolean> flag) {
        return get(appId, flag);
    }

    public int getInt(final String appId, final Flags.Flag<Integer> flag) {
        return get(appId, flag);
    }
}
