/*
 * Owns the measurement SQLite database through an SQLiteOpenHelper that initialize creates. Every
 * other method goes through getWritableDatabase, so initialize must run first or helper is still
 * null. User attributes are written with replace-on-conflict, keyed by app, origin and name, and
 * are read back through one shared query as a string or a long. Raw events store their parameters
 * as a marshalled parcel blob. Upload-queue rows are addressed by SQLite rowid: a failed upload is
 * counted on its row, an uploaded row is deleted, and rows are counted per app to tell whether
 * uploads are pending.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;

/**
 * The engine's SQLite database: the per-app tables, each keyed by app_id.
 */
public class Database extends BaseWorker {
    public static final String NAME = "measurement.db";
    /**
     * onCreate runs these in order when the file is first created. Only user_attributes declares a
     * primary key, and that key is what CONFLICT_REPLACE in setUserAttribute matches on. Its value
     * column has no declared type, so it keeps whichever integer, real or text value is put.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE apps (app_id TEXT PRIMARY KEY, upload_eligibility INTEGER, last_refresh INTEGER)",
        "CREATE TABLE events (app_id TEXT)",
        "CREATE TABLE events_snapshot (app_id TEXT)",
        "CREATE TABLE user_attributes (app_id TEXT, origin TEXT, name TEXT, set_timestamp INTEGER, value,"
            + " PRIMARY KEY (app_id, origin, name))",
        "CREATE TABLE conditional_properties (app_id TEXT)",
        "CREATE TABLE raw_events (app_id TEXT, name TEXT, timestamp INTEGER, params BLOB)",
        "CREATE TABLE raw_events_metadata (app_id TEXT)",
        "CREATE TABLE queue (app_id TEXT)",
        "CREATE TABLE audience_filter_values (app_id TEXT)",
        "CREATE TABLE main_event_params (app_id TEXT)",
        "CREATE TABLE default_event_params (app_id TEXT)",
        "CREATE TABLE trigger_uris (app_id TEXT, uri TEXT)",
        "CREATE TABLE upload_queue (app_id TEXT, created_at INTEGER, retry_count INTEGER DEFAULT 0)",
    };
    private SQLiteOpenHelper helper;

    Database(final ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    protected boolean onInitialize() {
        // The helper uses version 1 and a null cursor factory. It opens the file lazily on the
        // first getWritableDatabase call, and it calls onCreate only when the database doesn't
        // exist yet.
        this.helper = new SQLiteOpenHelper(this.serviceContext.context, NAME, null, 1) {
            @Override
            public void onCreate(final SQLiteDatabase db) {
                for (final String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {}
        };
        return false;
    }

    public SQLiteDatabase getWritableDatabase() {
        return this.helper.getWritableDatabase();
    }

    /** Writing needs the database set up. */
    public void ensureWritable() {
        // Only checks that the part was initialized; the database itself is not opened here.
        checkInitialized();
    }

    /** Stores a property of an app (a user attribute), replacing one of the same origin and name. */
    public void setUserAttribute(final EventRecord record) {
        final ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("origin", record.origin);
        values.put("name", record.name);
        values.put("set_timestamp", record.creationTime);
        // Integer and Long values are stored as a long and Double as a real. Anything else, null
        // included, is stored as its String.valueOf text, so a Float 1.5f becomes the text "1.5"
        // and null becomes the text "null".
        if (record.value instanceof Long || record.value instanceof Integer) {
            values.put("value", ((Number) record.value).longValue());
        } else if (record.value instanceof Double) {
            values.put("value", (Double) record.value);
        } else {
            values.put("value", String.valueOf(record.value));
        }
        // Replace deletes any row with the same app_id, origin and name before inserting this one,
        // so the latest set wins.
        getWritableDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored value of an app's property, read by app id, origin and name; null when none. */
    public String getStringValue(final String appId, final String origin, final String name) {
        try (Cursor cursor = query(appId, origin, name)) {
            // Reads the first column of the first matching row. The primary key allows at most one
            // match, and try-with-resources closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** As getStringValue, read as a long; 0 when none. */
    public long getLongValue(final String appId, final String origin, final String name) {
        try (Cursor cursor = query(appId, origin, name)) {
            // A missing row and a stored 0 both give 0. Under SQLite conversion, a non-numeric
            // text value also reads as 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    private Cursor query(final String appId, final String origin, final String name) {
        // Android rejects a null selection argument, so appId, origin and name must all be
        // non-null.
        return getWritableDatabase().rawQuery(
            "SELECT value FROM user_attributes WHERE app_id=? AND origin=? AND name=?",
            new String[] {appId, origin, name});
    }

    /** Records an event of an app for upload, its parameters as the bytes EventParams writes to a parcel. */
    public void recordEvent(final String appId, final String name, final EventParams params, final long timestamp) {
        final ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", timestamp);
        // The pooled parcel is recycled in finally after marshall has copied its bytes, so it is
        // returned even when writeToParcel throws.
        final Parcel parcel = Parcel.obtain();
        try {
            params.writeToParcel(parcel, 0);
            values.put("params", parcel.marshall());
        } finally {
            parcel.recycle();
        }
        // raw_events has no key, so repeated calls with the same values add separate rows.
        getWritableDatabase().insert("raw_events", null, values);
    }

    /** Counts a failed upload of a queued row, which stays queued for a retry. */
    public void recordUploadFailure(final long rowId) {
        // retry_count starts at 0 from its column default; an unknown rowid updates nothing.
        getWritableDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid=?", new Object[] {rowId});
    }

    /** Removes an uploaded row from the queue. */
    public void deleteUpload(final long rowId) {
        // rowid is SQLite's implicit row key, bound here as a string argument.
        getWritableDatabase().delete("upload_queue", "rowid=?", new String[] {String.valueOf(rowId)});
    }

    public boolean hasPendingUploads(final String appId) {
        // Returns true from one queued row upward, whatever the rows' retry counts.
        return android.database.DatabaseUtils.queryNumEntries(getWritableDatabase(), "upload_queue", "app_id=?", new String[] {appId}) > 0;
    }
}
