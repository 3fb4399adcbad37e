/*
 * Carries out one app-level job on the measurement engine, chosen by action, for the app named in
 * uploadCursor. Actions 0 and 1 hand off to static methods of zzig. Action 2 processes the cursor
 * and action 3 registers the app. Action 4 prunes stored data, may run maintenance and may
 * schedule a client upload. Action 5 deletes the app's rows from every listed table and can
 * re-register it. Any other action refreshes the app and then schedules it. Actions 2 through 5
 * and the default call ensureStarted before touching the engine, and actions 2, 4 and the default
 * also check the worker thread and the started state.
 */
package app.measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import checks.Preconditions;
import com.google.android.gms.internal.measurement.zzgc;
import com.google.android.gms.internal.measurement.zzgf;
import com.google.android.gms.measurement.internal.zzig;

import java.util.ArrayList;

public final class AppTaskRunnable implements Runnable {
    /**
     * Values outside 0 to 5 all run the default branch.
     */
    public final int action;
    public final zzig service;
    public final UploadCursor uploadCursor;

    public AppTaskRunnable(final zzig service, final UploadCursor uploadCursor, final int action) {
        this.action = action;
        this.service = service;
        this.uploadCursor = uploadCursor;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                zzig.zza(this.service, this.uploadCursor);
                return;
            }
            case 1: {
                zzig.zzb(this.service, this.uploadCursor);
                return;
            }
            // Processing requires the worker thread and a started engine; checkNotEmpty throws for
            // a null or empty appId before processCursor runs.
            case 2: {
                this.service.a.ensureStarted();
                final MeasurementEngine engine = this.service.a;
                engine.getScheduler().checkOnWorkerThread();
                engine.verifyStarted();
                Preconditions.checkNotEmpty(this.uploadCursor.appId);
                engine.processCursor(this.uploadCursor);
                return;
            }
            case 3: {
                this.service.a.ensureStarted();
                this.service.a.registerApp(this.uploadCursor);
                return;
            }
            case 4: {
                this.service.a.ensureStarted();
                final MeasurementEngine engine = this.service.a;
                final UploadCursor cursor = this.uploadCursor;
                engine.getScheduler().checkOnWorkerThread();
                engine.verifyStarted();
                Preconditions.checkNotNull(cursor);
                final String appId = cursor.appId;
                Preconditions.checkNotEmpty(appId);
                // Time-based pruning ignores the app id and deletes by age across all apps. For
                // example, now = 10,000,000 ms and a maximum age of 3,600,000 ms give a cutoff of
                // 6,400,000 ms. With a batch count of 3, pruneData is called at most three times,
                // stopping early once it returns false.
                if (engine.config().isEnabled(null, Flags.TIME_BASED_DELETION)) {
                    final long now = System.currentTimeMillis();
                    final int batches = engine.config().getInt(null, Flags.DELETION_BATCH_COUNT);
                    final long cutoff = now - Flags.DATA_MAX_AGE.get(null);
                    for (int i = 0; i < batches && engine.pruneData(cutoff, null); i++) {}
                } else {
                    // Here pruning targets only this app, with cutoff 0, repeated up to the loop
                    // limit while pruneData returns true.
                    final long limit = Flags.DELETION_LOOP_LIMIT.get(null);
                    for (int i = 0; i < limit && engine.pruneData(0L, appId); i++) {}
                }
                // Maintenance runs after pruning so it sees the reduced data.
                if (engine.config().isEnabled(null, Flags.POST_DELETION_CLEANUP)) {
                    engine.runMaintenance();
                }
                if (engine.config().isEnabled(null, Flags.UPLOAD_ELIGIBILITY_CHECK)) {
                    // The stored eligibility value from the cursor is decoded before the checks
                    // below.
                    final zzgf.zzo.zza eligibility = zzgf.zzo.zza.zza(cursor.uploadEligibility);
                    final SettingsStore settingsStore = engine.settingsStore;
                    settingsStore.assertWorkerThread();
                    boolean clientUploadAllowed = false;
                    // A client upload needs all of these: the flag on, the app marked eligible,
                    // the app not excluded, and a remote config that exists, answers zzq() true
                    // and has a non-empty zzh().zze().
                    if (settingsStore.getConfig().isEnabled(null, Flags.CLIENT_UPLOAD)
                            && eligibility == zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE
                            && !SettingsStore.isExcludedApp(appId)) {
                        final zzgc.zzd remoteConfig = settingsStore.getConfigStore().getRemoteConfig(appId);
                        if (remoteConfig != null && remoteConfig.zzq() && !remoteConfig.zzh().zze().isEmpty()) {
                            clientUploadAllowed = true;
                        }
                    }
                    if (clientUploadAllowed) {
                        // The upload is scheduled with the current wall-clock time.
                        engine.scheduleClientUpload(System.currentTimeMillis(), appId);
                    }
                }
                return;
            }
            case 5: {
                this.service.a.ensureStarted();
                final MeasurementEngine engine = this.service.a;
                final UploadCursor cursor = this.uploadCursor;
                // The cached items are copied into a new list before the reset, so later changes
                // to cachedItems do not alter savedItems.
                if (engine.cachedItems != null) {
                    engine.savedItems = new ArrayList(engine.cachedItems);
                }
                final Database database = engine.database;
                MeasurementEngine.checkComponent(database);
                final String appId = cursor.appId;
                final String[] args = {appId};
                Preconditions.checkNotNull(appId);
                Preconditions.checkNotEmpty(appId);
                // The worker thread is checked and the database made writable before any delete
                // runs.
                database.assertWorkerThread();
                database.ensureWritable();
                try {
                    final SQLiteDatabase db = database.getWritableDatabase();
                    // Counts are summed over thirteen tables keyed by app_id. For example, one
                    // apps row plus 40 events rows and nothing else gives deleted = 41.
                    final int deleted = db.delete("apps", "app_id=?", args) + db.delete("events", "app_id=?", args)
                            + db.delete("events_snapshot", "app_id=?", args)
                            + db.delete("user_attributes", "app_id=?", args)
                            + db.delete("conditional_properties", "app_id=?", args)
                            + db.delete("raw_events", "app_id=?", args)
                            + db.delete("raw_events_metadata", "app_id=?", args)
                            + db.delete("queue", "app_id=?", args)
                            + db.delete("audience_filter_values", "app_id=?", args)
                            + db.delete("main_event_params", "app_id=?", args)
                            + db.delete("default_event_params", "app_id=?", args)
                            + db.delete("trigger_uris", "app_id=?", args)
                            + db.delete("upload_queue", "app_id=?", args);
                    // Only a reset that removed at least one row is logged.
                    if (deleted > 0) {
                        database.getLogger().verbose.log("Reset analytics data. app, records", appId, deleted);
                    }
                }
                catch (SQLiteException ex) {
                    // A SQLite failure is logged with the app id passed through safeAppId;
                    // re-registration below still runs.
                    database.getLogger().error.log("Error resetting analytics data. appId, error", Logger.safeAppId(appId), ex);
                }
                // Re-registering after the reset gives the app a fresh record when the cursor asks
                // for it.
                if (cursor.registerAfterReset) {
                    engine.registerApp(cursor);
                }
                return;
            }
            default: {
                this.service.a.ensureStarted();
                final MeasurementEngine engine = this.service.a;
                engine.getScheduler().checkOnWorkerThread();
                engine.verifyStarted();
                Preconditions.checkNotEmpty(this.uploadCursor.appId);
                // The app is refreshed before it is scheduled.
                engine.refreshApp(this.uploadCursor);
                engine.scheduleApp(this.uploadCursor);
                return;
            }
        }
    }
}
