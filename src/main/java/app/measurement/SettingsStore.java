package app.measurement;

import com.google.android.gms.internal.measurement.zzgc;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service's settings: the flag config, the apps left out of client upload, and each app's
 * remote config.
 */
public class SettingsStore extends BaseWorker {
    /** Apps left out of client upload; empty until set. */
    public static final Set<String> EXCLUDED_APPS = ConcurrentHashMap.newKeySet();
    private final Config config;
    private final ConfigStore configStore = new ConfigStore();

    SettingsStore(final ServiceContext serviceContext, final Config config) {
        super(serviceContext);
        this.config = config;
    }

    public Config getConfig() {
        return this.config;
    }

    public ConfigStore getConfigStore() {
        return this.configStore;
    }

    public static boolean isExcludedApp(final String appId) {
        return EXCLUDED_APPS.contains(appId);
    }

    /** The remote config received for each app. */
    public static class ConfigStore {
        private final Map<String, zzgc.zzd> remoteConfigs = new ConcurrentHashMap<>();

        public zzgc.zzd getRemoteConfig(final String appId) {
            return this.remoteConfigs.get(appId);
        }

        public void putRemoteConfig(final String appId, final zzgc.zzd remoteConfig) {
            this.remoteConfigs.put(appId, remoteConfig);
        }
    }
}
