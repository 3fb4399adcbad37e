package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The measurement engine: one database of per-app data, the settings, the upload and
 * trigger-notification runs, and the current screen.
 */
public class MeasurementEngine {
    /** Rows a pruneData pass removes at most. */
    public static final int PRUNE_BATCH = 1000;
    public final ServiceContext service;
    public final Config config = new Config();
    public final Database database;
    public final SettingsStore settingsStore;
    public final ScreenTrackerHolder screenTracker;
    /** The device's timezone offset and locale tag, read when the engine starts. */
    public final LocaleInfo localeInfo = new LocaleInfo();
    /** Package names waiting for a trigger-URI notification. */
    public final Deque<String> triggerQueue = new ConcurrentLinkedDeque<>();
    public long lastTriggerBroadcast;
    public volatile boolean uploading;
    public List<Object> cachedItems;
    public List<Object> savedItems;
    public volatile String currentScreenId;
    public volatile ScreenState currentScreen;
    private final TaskRunner uploadRunner;
    private final TaskRunner triggerRunner;
    private volatile boolean started;

    public MeasurementEngine(final ServiceContext service) {
        this.service = service;
        this.database = new Database(service);
        this.settingsStore = new SettingsStore(service, this.config);
        this.screenTracker = new ScreenTrackerHolder(this);
        this.uploadRunner = new TaskRunner(this.screenTracker, service, 1);
        this.triggerRunner = new TaskRunner(this, service, 2);
    }

    /** Throws unless the part exists and is initialized. */
    public static void checkComponent(final BaseInfo part) {
        ServiceContext.requireInitialized(part);
    }

    /** Sets up the engine's parts, once. */
    public synchronized void ensureStarted() {
        if (!this.started) {
            this.database.initialize();
            this.settingsStore.initialize();
            this.localeInfo.initialize();
            this.started = true;
        }
    }

    public void verifyStarted() {
        if (!this.started) {
            throw new IllegalStateException("Measurement engine not started");
        }
    }

    public Config config() {
        return this.config;
    }

    public Scheduler getScheduler() {
        return this.service.scheduler;
    }

    public Logger getLogger() {
        return this.service.logger;
    }

    private SQLiteDatabase db() {
        checkComponent(this.database);
        return this.database.getWritableDatabase();
    }

    /** Registers the app, replacing what was stored for it. */
    public void registerApp(final UploadCursor cursor) {
        final ContentValues values = new ContentValues();
        values.put("app_id", cursor.appId);
        values.put("upload_eligibility", cursor.uploadEligibility);
        values.put("last_refresh", System.currentTimeMillis());
        db().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Updates a registered app from the cursor. */
    public void refreshApp(final UploadCursor cursor) {
        final ContentValues values = new ContentValues();
        values.put("upload_eligibility", cursor.uploadEligibility);
        values.put("last_refresh", System.currentTimeMillis());
        db().update("apps", values, "app_id=?", new String[] {cursor.appId});
    }

    /** Queues the app for a trigger-URI notification when it has trigger URIs. */
    public void scheduleApp(final UploadCursor cursor) {
        final String[] args = {cursor.appId};
        if (android.database.DatabaseUtils.queryNumEntries(db(), "trigger_uris", "app_id=?", args) > 0
                && !this.triggerQueue.contains(cursor.appId)) {
            this.triggerQueue.add(cursor.appId);
            scheduleTriggerNotification();
        }
    }

    /** Moves the app's queued data to the upload queue. */
    public void processCursor(final UploadCursor cursor) {
        final SQLiteDatabase db = db();
        final String[] args = {cursor.appId};
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO upload_queue (app_id, created_at) SELECT app_id, ? FROM queue WHERE app_id=?",
                new Object[] {System.currentTimeMillis(), cursor.appId});
            db.delete("queue", "app_id=?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes one batch of raw events older than cutoff, of every app; or, given an app id, of that
     * app alone, where a cutoff of 0 means the app's own DATA_MAX_AGE. Returns whether any went.
     */
    public boolean pruneData(final long cutoff, final String appId) {
        final String where;
        final Object[] args;
        if (appId == null) {
            where = "timestamp<?";
            args = new Object[] {cutoff, PRUNE_BATCH};
        } else {
            final long appCutoff = cutoff != 0L ? cutoff
                : System.currentTimeMillis() - this.config.get(appId, Flags.DATA_MAX_AGE);
            where = "app_id=? AND timestamp<?";
            args = new Object[] {appId, appCutoff, PRUNE_BATCH};
        }
        final SQLiteDatabase db = db();
        db.execSQL("DELETE FROM raw_events WHERE rowid IN (SELECT rowid FROM raw_events WHERE " + where
            + " ORDER BY timestamp LIMIT ?)", args);
        try (android.database.Cursor changes = db.rawQuery("SELECT changes()", null)) {
            return changes.moveToFirst() && changes.getInt(0) > 0;
        }
    }

    /** Drops raw-event metadata of apps that have no raw events left. */
    public void runMaintenance() {
        db().delete("raw_events_metadata", "app_id NOT IN (SELECT app_id FROM raw_events)", null);
    }

    /** Queues a client upload for the app and has the upload start on the worker. */
    public void scheduleClientUpload(final long nowMs, final String appId) {
        final ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("created_at", nowMs);
        db().insert("upload_queue", null, values);
        scheduleUpload();
    }

    /** Has the upload start on the worker. */
    public void scheduleUpload() {
        this.uploadRunner.schedule(0L);
    }

    /** Marks an upload under way. */
    public void startUpload() {
        getScheduler().checkOnWorkerThread();
        this.uploading = true;
    }

    /** Has the next trigger-URI notification sent on the worker while apps are waiting. */
    public void scheduleTriggerNotification() {
        if (!this.triggerQueue.isEmpty()) {
            this.triggerRunner.schedule(0L);
        }
    }
}
