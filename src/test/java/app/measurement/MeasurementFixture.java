/*
 * Base for the measurement tests. Before each test it builds a ServiceContext and
 * MeasurementEngine on the Robolectric application, wraps the engine in zzig, starts it and clears
 * the logs; after each test it closes the database and clears every flag's value. Its helpers post
 * work to the scheduler and wait for the result, queue an AppTaskRunnable action for an upload
 * cursor, read and write the engine's database, and collect log messages by priority.
 */
package app.measurement;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.zzig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** An engine on the Robolectric app, reached as the service's zzig; helpers run work on its worker. */
abstract class MeasurementFixture {
    static final String APP = "com.example.app";
    Application app;
    ServiceContext sc;
    MeasurementEngine engine;
    zzig service;

    @Before
    public void setUpEngine() {
        app = RuntimeEnvironment.getApplication();
        sc = new ServiceContext(app);
        engine = new MeasurementEngine(sc);
        service = new zzig(engine);
        engine.ensureStarted();
        // Logs are cleared after start-up, so log() shows only what the test itself causes.
        ShadowLog.clear();
    }

    @After
    public void closeDatabase() throws IllegalAccessException {
        db().close();
        // A value set for all apps is kept by the flag itself: restore the defaults.
        for (java.lang.reflect.Field flag : Flags.class.getFields()) {
            // Each public field of Flags is read with get(null), as a static field, and set to
            // null for all apps.
            engine.config.set(null, (Flags.Flag<?>) flag.get(null), null);
        }
    }

    <T> T onWorker(Callable<T> work) throws Exception {
        // A FutureTask lets the test thread wait for the work's result or exception.
        FutureTask<T> task = new FutureTask<>(work);
        sc.scheduler.post(task);
        try {
            // Waits at most 10 seconds; a stalled worker fails the test with a TimeoutException.
            return task.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwraps the work's own exception, so tests see it instead of the ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    void onWorker(Runnable work) throws Exception {
        onWorker(() -> {
            work.run();
            return null;
        });
    }

    void action(UploadCursor cursor, int action) throws Exception {
        onWorker(new AppTaskRunnable(service, cursor, action));
    }

    SQLiteDatabase db() {
        return engine.database.getWritableDatabase();
    }

    /**
     * Arguments alternate column name and value; each value is stored as its String.valueOf, so
     * null becomes "null" and an odd count runs past the end.
     */
    void insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        // insertOrThrow makes a failed insert throw instead of returning -1.
        db().insertOrThrow(table, null, values);
    }

    long longFor(String sql, String arg) {
        return DatabaseUtils.longForQuery(db(), sql, new String[] {arg});
    }

    long count(String table) {
        return DatabaseUtils.queryNumEntries(db(), table);
    }

    String log(int priority) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            // Keeps only messages under Logger.TAG at the given priority, each ended by a newline.
            if (item.type == priority) text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
