/*
 * Runs the measurement engine's background jobs under Robolectric on the inherited fixture, which
 * supplies the engine, its database, the service, the app id APP and the helpers onWorker, action,
 * insert, count, longFor and log. Each test seeds rows or engine state, runs one task and then
 * checks the database, the engine's fields, the broadcasts captured on the shadow application or
 * the verbose log. The task is an AdvertisingIdTask, a numbered action passed to action, a
 * DeferredCall, a TaskRunner or a delayed runnable. Static id answers on AdIdClient and zzr are
 * set inside single tests and cleared after each one. adRequest, identifier and ELIGIBLE are
 * reused by MeasurementRulesTest, which mutates the same request arrays step by step.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.google.ads.interactivemedia.v3.impl.a_2;
import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.l0_2;
import com.google.ads.interactivemedia.v3.impl.p0_2;
import com.google.ads.interactivemedia.v3.internal.zzdy;
import com.google.ads.interactivemedia.v3.internal.zzei;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.ads.interactivemedia.v3.internal.zzes;
import com.google.ads.interactivemedia.v3.internal.zzmt;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.measurement.zzgf;

import adid.AdIdClient;
import adid.AdIdInfo;
import appset.AppSetInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Robolectric supplies working Parcel, Bundle, SQLite, Settings.Secure and broadcast capture
 * inside the JVM, which every test here depends on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest extends MeasurementFixture {
    /**
     * The numeric eligibility written into cursors and compared with the apps.upload_eligibility
     * column.
     */
    static final int ELIGIBLE = zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE.value;

    /**
     * The static info fields outlive a test in the same JVM, so an id set in one test would
     * otherwise be seen by the next.
     */
    @After
    public void clearStandIns() {
        zzr.info = null;
        AdIdClient.info = null;
    }

    /** An ad request that asks for a token, with every service answering. */
    static Object[] adRequest(android.content.Context context) {
        p0_2 impl = new p0_2();
        // An idless check already completed with false; the rules test replaces it with true or
        // with a failed future and then gets null from identifier.
        impl.s = new zzei(CompletableFuture.completedFuture(false));
        zzeo config = new zzeo();
        config.a = context;
        config.b = true;
        config.c = 1000;
        config.d = true;
        config.e = new zzes();
        config.g = new zzdy();
        config.g.a = new zzmt();
        // Successful cases expect this value back as the result's token; the rules test sets it to
        // null and gets an empty token.
        config.g.a.token = "token-1";
        config.g.b = new zzes();
        config.g.c = 1000;
        a_2 request = new a_2();
        // The rules test lists this URL's host, ads.example, and then gets an empty token back.
        request.a = "https://www.ads.example/ad?nonce=GOOGLE_INSTREAM_VIDEO_NONCE";
        return new Object[] {impl, config, request};
    }

    /**
     * Runs the task synchronously on the calling thread with the tag "tag"; the cast lets a null
     * result through, which the rules test checks for.
     */
    static zzbn identifier(Object[] request) throws Exception {
        return (zzbn) new AdvertisingIdTask((p0_2) request[0], (zzeo) request[1], (a_2) request[2], "tag").call();
    }

    @Test
    public void storedString() throws Exception {
        engine.database.setUserAttribute(new EventRecord(APP, "app", "plan", 5L, "gold"));
        // Built from the service and an attribute key instead of an ad request, the same task
        // reads a stored user attribute back; the last argument picks the mode, and modes 0 and 1
        // both return the stored String.
        assertEquals("gold", new AdvertisingIdTask(service, APP, "app", "plan", 0).call());
        assertEquals("gold", new AdvertisingIdTask(service, APP, "app", "plan", 1).call());
    }

    @Test
    public void storedLong() throws Exception {
        engine.database.setUserAttribute(new EventRecord(APP, "app", "visits", 5L, 42L));
        // Modes 2 and 3 return the stored value as a boxed Long, so the comparison uses 42L, not
        // 42.
        assertEquals(42L, new AdvertisingIdTask(service, APP, "app", "visits", 2).call());
        assertEquals(42L, new AdvertisingIdTask(service, APP, "app", "visits", 3).call());
    }

    @Test
    public void advertisingIdentifierInfo() throws Exception {
        // Both static answers are set before the task runs, so every field of the result has a
        // known source.
        AdIdClient.info = new AdIdInfo("ad-id-1", false);
        zzr.info = new AppSetInfo("set-1", 2);
        zzbn info = identifier(adRequest(app));
        assertEquals("ad-id-1", info.id);
        // "adid" is the type reported when the id comes from AdIdClient; the rules test gets
        // "afai" when it comes from secure settings.
        assertEquals("adid", info.idType);
        assertEquals("set-1", info.appSetId);
        assertEquals(2, info.scope);
        assertEquals("token-1", info.token);
        assertFalse(info.limitAdTracking);
    }

    @Test
    public void action0RefreshesTheApp() throws Exception {
        // A row with eligibility 0 exists first, so reading ELIGIBLE afterwards shows action 0
        // overwrote it from the cursor.
        engine.registerApp(new UploadCursor(APP, 0, false));
        action(new UploadCursor(APP, ELIGIBLE, false), 0);
        assertEquals(ELIGIBLE, longFor("SELECT upload_eligibility FROM apps WHERE app_id=?", APP));
    }

    @Test
    public void action1SchedulesTheApp() throws Exception {
        // The stored trigger uri gives action 1 something to broadcast for this app.
        insert("trigger_uris", "app_id", APP, "uri", "https://example.test/t");
        action(new UploadCursor(APP, 0, false), 1);
        // An empty task run through onWorker lets work queued earlier on the worker finish before
        // the broadcasts are read.
        onWorker(() -> null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(APP, sent.get(sent.size() - 1).getPackage());
    }

    @Test
    public void action2ProcessesTheCursor() throws Exception {
        // Of these two queued rows, only one is expected to move into upload_queue, leaving the
        // other app's row in queue.
        insert("queue", "app_id", APP);
        insert("queue", "app_id", "other.app");
        action(new UploadCursor(APP, 0, false), 2);
        assertEquals(1, count("upload_queue"));
        assertEquals(1, count("queue"));
    }

    @Test
    public void action3RegistersTheApp() throws Exception {
        // Unlike the action 0 test, no registerApp call comes first; action 3 alone must leave the
        // cursor's eligibility in the apps row.
        action(new UploadCursor(APP, ELIGIBLE, false), 3);
        assertEquals(ELIGIBLE, longFor("SELECT upload_eligibility FROM apps WHERE app_id=?", APP));
    }

    @Test
    public void action4PrunesOldData() throws Exception {
        long now = System.currentTimeMillis();
        // The old event is 2 × 86,400,000 ms, two days, before now; only the event stamped now is
        // expected to survive action 4.
        insert("raw_events", "app_id", APP, "name", "old", "timestamp", now - 2 * 86400000L);
        insert("raw_events", "app_id", APP, "name", "new", "timestamp", now);
        // A metadata row for an app that has no raw events is expected to be removed as well.
        insert("raw_events_metadata", "app_id", "gone.app");
        action(new UploadCursor(APP, ELIGIBLE, false), 4);
        assertEquals(1, count("raw_events"));
        assertEquals(0, count("raw_events_metadata"));
        // The cursor is ELIGIBLE, yet nothing is queued, because client upload also needs the flag
        // and the remote config shown in the rules test.
        assertEquals(0, count("upload_queue"));
    }

    @Test
    public void action5ResetsTheApp() throws Exception {
        // Reset is expected to save the engine's cached items, checked through savedItems below.
        engine.cachedItems = Collections.singletonList("item");
        // One row per table for APP, four in all, which is the record count the verbose log line
        // must report; the other app's events row must survive.
        for (String table : new String[] {"events", "queue", "upload_queue", "main_event_params"}) {
            insert(table, "app_id", APP);
        }
        insert("events", "app_id", "other.app");
        action(new UploadCursor(APP, 0, false), 5);
        assertEquals(1, count("events"));
        assertEquals(0, count("queue") + count("upload_queue") + count("main_event_params"));
        assertEquals(Collections.singletonList("item"), engine.savedItems);
        assertTrue(log(Log.VERBOSE).contains("Reset analytics data. app, records: " + APP + ", 4"));
    }

    @Test
    public void otherActionsRefreshAndSchedule() throws Exception {
        engine.registerApp(new UploadCursor(APP, 0, false));
        insert("trigger_uris", "app_id", APP, "uri", "https://example.test/t");
        // Action 6, outside 0 to 5, is expected to do both what action 0 and action 1 do: update
        // eligibility and broadcast the app's triggers.
        action(new UploadCursor(APP, ELIGIBLE, false), 6);
        onWorker(() -> null);
        assertEquals(ELIGIBLE, longFor("SELECT upload_eligibility FROM apps WHERE app_id=?", APP));
        assertEquals(APP, shadowOf(app).getBroadcastIntents().get(0).getPackage());
    }

    @Test
    public void setsTheCurrentScreen() throws Exception {
        engine.currentScreenId = "old";
        // Mode 0 on the service takes the screen name, screen id, screen class and timestamp in
        // that order, replacing the old id "old".
        onWorker(new DeferredCall(service, "Home", "s1", "HomeActivity", 7L, 0));
        assertEquals("s1", engine.currentScreenId);
        assertEquals("Home", engine.currentScreen.screenName);
        assertEquals("HomeActivity", engine.currentScreen.screenClass);
        assertEquals(7L, engine.currentScreen.timestamp);
    }

    @Test
    public void setsAProperty() throws Exception {
        // Mode 1 with an EventDispatcher stores "gold" for the name "plan" under "app"; unlike
        // mode 0 it runs directly on the test thread here.
        new DeferredCall(new EventDispatcher(engine, APP), "app", "plan", "gold", 9L, 1).run();
        assertEquals("gold", engine.database.getStringValue(APP, "app", "plan"));
    }

    @Test
    public void reportsScreenView() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Home");
        bundle.putString("screen_class", "HomeActivity");
        bundle.putString("kept", "yes");
        ScreenState screen = new ScreenState("HomeActivity", "Home", 3L);
        // Mode 2 removes screen_name and screen_class from the caller's bundle, makes the given
        // ScreenState current and writes a screen_view raw event stamped 11.
        new DeferredCall(new ScreenReporter(engine, APP), bundle, screen, null, 11L, 2).run();
        assertEquals(Collections.singleton("kept"), bundle.keySet());
        assertSame(screen, engine.currentScreen);
        assertEquals(11L, longFor("SELECT timestamp FROM raw_events WHERE name=?", "screen_view"));
        // The params column holds a marshalled Parcel of EventParams; unmarshall leaves the
        // position at the end, so it is rewound to 0 before createFromParcel.
        Parcel parcel = Parcel.obtain();
        try (Cursor row = db().rawQuery("SELECT params FROM raw_events WHERE name=?", new String[] {"screen_view"})) {
            row.moveToFirst();
            byte[] params = row.getBlob(0);
            parcel.unmarshall(params, 0, params.length);
            parcel.setDataPosition(0);
            assertEquals("yes", EventParams.CREATOR.createFromParcel(parcel).bundle.getString("kept"));
        } finally {
            // The Parcel came from the pool through obtain, so it is recycled even when an
            // assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void delayedRunnablePostsToTheWorker() throws Exception {
        DelayedWorker worker = new DelayedWorker(sc);
        // Start time 500 and delay 60000 reach the worker's timeout checker only once the worker
        // runs the posted task, which the next onWorker call waits for.
        new DelayedRunnable(worker.timeoutRunnable, 500L, 60000L).run();
        onWorker(() -> null);
        assertEquals(500L, worker.timeoutChecker.startTime);
        assertEquals(60000L, worker.timeoutChecker.delay);
    }

    @Test
    public void timeoutGateAndHandler() throws Exception {
        DelayedWorker worker = new DelayedWorker(sc);
        worker.timeoutChecker.startTime = 100L;
        worker.timeoutChecker.delay = 50L;
        // Start 100 and delay 50: at 120 only 20 ms have passed, so the call is refused unless the
        // second flag is set; at 150 the full 50 ms have passed and, with the third flag set,
        // startTime also moves to 150.
        assertFalse(worker.isTimeAllowed(120L, false, false));
        assertTrue(worker.isTimeAllowed(120L, true, false));
        assertTrue(worker.isTimeAllowed(150L, false, true));
        assertEquals(150L, worker.timeoutChecker.startTime);
        // ensureHandler runs twice on the worker and keeps the first handler, which is bound to
        // the main looper even though it was built on the worker.
        onWorker(worker::ensureHandler);
        Object handler = worker.handler;
        onWorker(worker::ensureHandler);
        assertSame(handler, worker.handler);
        assertSame(android.os.Looper.getMainLooper(), worker.handler.getLooper());
    }

    @Test
    public void validatedRecord() {
        // A null second argument is accepted, while the rules test shows an empty app id, a null
        // name or a null value are refused.
        EventRecord record = new EventRecord(APP, null, "plan", 4L, "gold");
        assertEquals(APP, record.appId);
        assertEquals("gold", record.value);
    }

    @Test
    public void localeInfoThroughTheEngine() {
        // Locale and TimeZone defaults are JVM-wide, so the originals are kept and restored in
        // finally.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        Locale.setDefault(new Locale("fr", "CA"));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            MeasurementEngine started = new MeasurementEngine(sc);
            started.ensureStarted();
            // GMT+02:00 reads back as 120, so the offset is in minutes, and the tag is the
            // lower-case language and country joined by a hyphen.
            assertEquals(120L, started.localeInfo.getTimezoneOffset());
            assertEquals("fr-ca", started.localeInfo.getLocaleTag());
            // Closes the database the started engine opened, so it is not left open after the
            // test.
            started.database.getWritableDatabase().close();
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void timeoutTick() throws Exception {
        DelayedWorker worker = new DelayedWorker(sc);
        // The 5 s advance makes the elapsed time nonzero, so the check shows TaskRunner mode 0 on
        // the timeout checker copied the current elapsed realtime into the service context's
        // clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        onWorker(() -> new TaskRunner(worker.timeoutChecker, sc, 0).execute());
        assertEquals(SystemClock.elapsedRealtime(), sc.clock.elapsedRealtime);
    }

    @Test
    public void startsAnUpload() throws Exception {
        // TaskRunner mode 1 on the screen tracker must set uploading and log the verbose start
        // message.
        onWorker(() -> new TaskRunner(engine.screenTracker, sc, 1).execute());
        assertTrue(engine.uploading);
        assertTrue(log(Log.VERBOSE).contains("Starting upload from DelayedRunnable"));
    }

    @Test
    public void sendsTriggerBroadcast() throws Exception {
        engine.triggerQueue.add(APP);
        // The 3 s advance makes the recorded broadcast time nonzero, unlike the 0 left in the
        // rules test when the queue is empty.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Mode 3 on the engine sends the triggers-available broadcast for the queued app, records
        // the elapsed realtime and empties the queue.
        onWorker(() -> new TaskRunner(engine, sc, 3).execute());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE", sent.getAction());
        assertEquals(APP, sent.getPackage());
        assertEquals(SystemClock.elapsedRealtime(), engine.lastTriggerBroadcast);
        assertTrue(engine.triggerQueue.isEmpty());
    }

    @Test
    public void deliversTheResponse() {
        List<Object> got = new ArrayList<>();
        l0_2 request = new l0_2();
        request.b = "https://upload.example/a";
        // Records the url, status and body the callback receives; error and headers are passed as
        // null by the runnable below.
        request.e = (ResponseCallback) (url, status, error, body, headers) -> {
            got.add(url);
            got.add(status);
            got.add(body);
        };
        byte[] body = {1, 2};
        new UploadResultRunnable(request, 204, null, body, null).run();
        // List equality compares byte arrays by identity, so this passes only if the callback
        // received the very array given to the runnable.
        assertEquals(List.of("https://upload.example/a", 204, body), got);
    }
}
