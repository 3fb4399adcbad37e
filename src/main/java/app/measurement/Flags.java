package app.measurement;

/**
 * The engine's flags with their defaults; a Config answers them for an app.
 */
public final class Flags {
    private Flags() {}

    public static final Flag<Boolean> TIME_BASED_DELETION = new Flag<>("time_based_deletion", false);
    public static final Flag<Integer> DELETION_BATCH_COUNT = new Flag<>("deletion_batch_count", 10);
    public static final Flag<Long> DATA_MAX_AGE = new Flag<>("data_max_age", 86400000L);
    public static final Flag<Integer> DELETION_LOOP_LIMIT = new Flag<>("deletion_loop_limit", 10);
    public static final Flag<Boolean> POST_DELETION_CLEANUP = new Flag<>("post_deletion_cleanup", true);
    public static final Flag<Boolean> UPLOAD_ELIGIBILITY_CHECK = new Flag<>("upload_eligibility_check", true);
    public static final Flag<Boolean> CLIENT_UPLOAD = new Flag<>("client_upload", false);
    public static final Flag<Boolean> UPLOAD_QUEUE_DRAIN = new Flag<>("upload_queue_drain", false);

    public static final class Flag<V> {
        public final String name;
        private final V defaultValue;
        /** The value set for all apps, through a Config; null for none. */
        private volatile V allApps;

        Flag(final String name, final V defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The stored value; else the value set for all apps; else the default. */
        public V get(final V stored) {
            return stored != null ? stored : this.allApps != null ? this.allApps : this.defaultValue;
        }

        @SuppressWarnings("unchecked")
        void setForAllApps(final Object value) {
            this.allApps = (V) value;
        }
    }
}
