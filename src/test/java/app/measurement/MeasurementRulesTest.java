/*
 * Covers the edge rules of the measurement jobs, sharing the fixture with MeasurementJobsTest and
 * reusing its adRequest, identifier and ELIGIBLE. It checks when the advertising id task returns
 * null, an empty id or an empty token, and how many pruning passes action 4 makes under the
 * deletion flags. It also checks which conditions gate client upload and how reset, screen
 * clearing, record checks, locale info, stream reading and trigger broadcasts handle bad or empty
 * input. Most tests change config flags, secure settings or request fields step by step, so each
 * step depends on the state the step before left behind. The static exclusion set is restored in
 * finally.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.util.Log;

import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.data.zzbp;
import com.google.ads.interactivemedia.v3.internal.zzacx;
import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzei;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.android.gms.internal.measurement.zzgc;
import com.google.android.gms.measurement.internal.zzig;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementRulesTest extends MeasurementFixture {

    @Test
    public void idlessFallbackAndTokenRules() throws Exception {
        Object[] request = MeasurementJobsTest.adRequest(app);
        zzeo config = (zzeo) request[1];
        ((com.google.ads.interactivemedia.v3.impl.p0_2) request[0]).s = new zzei(CompletableFuture.completedFuture(true));
        assertNull(MeasurementJobsTest.identifier(request));

        // A failed idless check also yields null, and the first entry recorded in
        // config.e.reported is tagged IDENTIFIER_INFO_FACTORY.
        CompletableFuture<Boolean> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException("no idless answer"));
        ((com.google.ads.interactivemedia.v3.impl.p0_2) request[0]).s = new zzei(failed);
        assertNull(MeasurementJobsTest.identifier(request));
        assertSame(zzbp.IDENTIFIER_INFO_FACTORY, ((Object[]) config.e.reported.get(0))[0]);

        // No service and no secure settings: empty id, no App Set id, yet a token.
        request = MeasurementJobsTest.adRequest(app);
        // A fresh request array is needed because the previous one still holds the failed idless
        // future.
        config = (zzeo) request[1];
        zzbn info = MeasurementJobsTest.identifier(request);
        assertEquals(List.of("", "", "", 0, "token-1"), List.of(info.id, info.idType, info.appSetId, info.scope, info.token));

        // With an id in secure settings and limit_ad_tracking 1, the id type becomes "afai", the
        // limit flag is set and the token is empty.
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "ad-id-1");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        info = MeasurementJobsTest.identifier(request);
        assertEquals("", info.token);
        assertEquals("afai", info.idType);
        assertTrue(info.limitAdTracking);

        // limit_ad_tracking goes back to 0 so that only the listed host ads.example can be what
        // empties the token here.
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 0);
        config.f.c = Collections.singletonList("ads.example");
        assertEquals("", MeasurementJobsTest.identifier(request).token);

        // With the host list cleared and no token in config.g.a, the token is empty and two
        // entries are recorded: the first tagged ADS_IDENTITY_TOKEN_LOADER, the second carrying
        // timing.
        config.f.c = null;
        config.g.a.token = null;
        assertEquals("", MeasurementJobsTest.identifier(request).token);
        List<Object> reported = config.g.b.reported;
        assertSame(zzbp.ADS_IDENTITY_TOKEN_LOADER, ((Object[]) reported.get(0))[0]);
        assertTrue(((zzagj) ((zzacx) reported.get(1)).b).timing != null);
    }

    /**
     * Records each pruneData call as "cutoff appId", or "all" when appId is null, and returns true
     * until passes counts down; with passes 2 the first call returns true and the second false.
     */
    static final class CountingEngine extends MeasurementEngine {
        final List<String> calls = new ArrayList<>();
        int passes;

        CountingEngine(ServiceContext sc, int passes) {
            super(sc);
            this.passes = passes;
        }

        @Override
        public boolean pruneData(long cutoff, String appId) {
            calls.add(appId == null ? "all" : cutoff + " " + appId);
            return --passes > 0;
        }
    }

    @Test
    public void action4PruningLoops() throws Exception {
        // 100 passes never run out here, so the ten calls with cutoff 0 show action 4's own loop
        // limit.
        CountingEngine counting = new CountingEngine(sc, 100);
        counting.ensureStarted();
        // Wraps the counting engine in a new service so that action reaches it.
        service = new zzig(counting);
        action(new UploadCursor(APP, 0, false), 4);
        assertEquals(Collections.nCopies(10, "0 " + APP), counting.calls);

        counting.calls.clear();
        // The second call returns false, so the loop stops after 2 calls.
        counting.passes = 2;
        action(new UploadCursor(APP, 0, false), 4);
        assertEquals(2, counting.calls.size());

        counting.calls.clear();
        counting.passes = 100;
        // DELETION_LOOP_LIMIT 1 caps the loop at one call though pruneData keeps returning true.
        counting.config.set(null, Flags.DELETION_LOOP_LIMIT, 1);
        action(new UploadCursor(APP, 0, false), 4);
        assertEquals(1, counting.calls.size());

        counting.calls.clear();
        counting.passes = 100;
        // With time-based deletion on, pruneData gets a null appId, and three calls follow
        // DELETION_BATCH_COUNT even though the loop limit is still 1 from the step before.
        counting.config.set(null, Flags.TIME_BASED_DELETION, true);
        counting.config.set(null, Flags.DELETION_BATCH_COUNT, 3);
        action(new UploadCursor(APP, 0, false), 4);
        assertEquals(Collections.nCopies(3, "all"), counting.calls);
    }

    @Test
    public void action4TimeBasedDeletionUsesTheMaxAgeSetForAllApps() throws Exception {
        long now = System.currentTimeMillis();
        // The event is 2 × 3,600,000 ms, two hours, old; a one-hour DATA_MAX_AGE set with a null
        // app id still makes action 4 delete it.
        insert("raw_events", "app_id", APP, "name", "old", "timestamp", now - 2 * 3600000L);
        engine.config.set(null, Flags.TIME_BASED_DELETION, true);
        engine.config.set(null, Flags.DATA_MAX_AGE, 3600000L);
        action(new UploadCursor(APP, 0, false), 4);
        assertEquals(0, count("raw_events"));
    }

    @Test
    public void action4ClientUploadConditions() throws Exception {
        int eligible = MeasurementJobsTest.ELIGIBLE;
        SettingsStore.ConfigStore store = engine.settingsStore.getConfigStore();
        // Flag on but no remote config yet: nothing is queued.
        engine.config.set(null, Flags.CLIENT_UPLOAD, true);
        action(new UploadCursor(APP, eligible, false), 4);
        // A remote config whose boolean is false blocks upload even with "upload" listed.
        store.putRemoteConfig(APP, new zzgc.zzd(false, new zzgc.zzc(List.of("upload"))));
        action(new UploadCursor(APP, eligible, false), 4);
        // A true boolean with an empty list also blocks it.
        store.putRemoteConfig(APP, new zzgc.zzd(true, new zzgc.zzc(List.of())));
        action(new UploadCursor(APP, eligible, false), 4);
        store.putRemoteConfig(APP, new zzgc.zzd(true, new zzgc.zzc(List.of("upload"))));
        // Remote config is right now, but the cursor's eligibility 0 blocks it.
        action(new UploadCursor(APP, 0, false), 4);
        // An app in the static EXCLUDED_APPS set is blocked; removing it in finally keeps the set
        // from affecting other tests.
        SettingsStore.EXCLUDED_APPS.add(APP);
        try {
            action(new UploadCursor(APP, eligible, false), 4);
        } finally {
            SettingsStore.EXCLUDED_APPS.remove(APP);
        }
        // None of the five blocked attempts queued a row.
        assertEquals(0, count("upload_queue"));

        // Flag, remote config, eligible cursor and no exclusion together queue one row and start
        // an upload.
        action(new UploadCursor(APP, eligible, false), 4);
        onWorker(() -> null);
        assertEquals(1, count("upload_queue"));
        assertTrue(engine.uploading);
    }

    @Test
    public void action5MissingTableAndRegisterAfterReset() throws Exception {
        // Without trigger_uris the reset fails with an SQLiteException that is logged, not thrown,
        // and with the cursor's flag true the apps row still exists afterwards.
        db().execSQL("DROP TABLE trigger_uris");
        action(new UploadCursor(APP, 0, true), 5);
        assertTrue(log(Log.ERROR).contains("Error resetting analytics data. appId, error: " + APP + ", "
            + "android.database.sqlite.SQLiteException"));
        assertEquals(1, count("apps"));
    }

    @Test
    public void action2RefusesEmptyAppIdAndOtherThreads() throws Exception {
        // action refuses an empty app id, and running AppTaskRunnable directly on the test thread,
        // not the worker, throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> action(new UploadCursor("", 0, false), 2));
        assertThrows(IllegalStateException.class, () -> new AppTaskRunnable(service, new UploadCursor(APP, 0, false), 2).run());
    }

    @Test
    public void deferredCall0ClearsOnlyItsOwnScreen() throws Exception {
        // Mode 0 with a null name clears the current screen only when its id matches: "s2" leaves
        // screen "a" in place, "s1" clears it and the id stays "s1".
        engine.currentScreenId = "s1";
        engine.currentScreen = new ScreenState("A", "a", 1L);
        onWorker(new DeferredCall(service, null, "s2", null, 2L, 0));
        assertEquals("a", engine.currentScreen.screenName);
        onWorker(new DeferredCall(service, null, "s1", null, 3L, 0));
        assertNull(engine.currentScreen);
        assertEquals("s1", engine.currentScreenId);
    }

    @Test
    public void eventRecordRefusals() {
        // An empty app id or a null name throws IllegalArgumentException and a null value throws
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new EventRecord("", "o", "n", 1L, "v"));
        assertThrows(IllegalArgumentException.class, () -> new EventRecord(APP, "o", null, 1L, "v"));
        assertThrows(NullPointerException.class, () -> new EventRecord(APP, "o", "n", 1L, null));
    }

    @Test
    public void localeInfoBeforeInitialisation() {
        // Unlike the started engine in the jobs test, a LocaleInfo that was never set up throws
        // IllegalStateException from both getters.
        LocaleInfo info = new LocaleInfo();
        assertThrows(IllegalStateException.class, info::getTimezoneOffset);
        assertThrows(IllegalStateException.class, info::getLocaleTag);
    }

    @Test
    public void streamUtilsReadsWholeBodyFromLoopback() throws Exception {
        // 5000 bytes whose values wrap every 256, so a short or misordered read would not match.
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertArrayEquals(body, StreamUtils.readStreamBytes((HttpURLConnection) url.openConnection()));
            // openConnection does not connect yet, so this request is sent only after the context
            // is removed, meets no handler and makes readStreamBytes throw IOException.
            HttpURLConnection missing = (HttpURLConnection) new URL(url, "/none/../x").openConnection();
            server.removeContext("/");
            assertThrows(java.io.IOException.class, () -> StreamUtils.readStreamBytes(missing));
        } finally {
            // stop(0) closes at once instead of waiting for exchanges to finish.
            server.stop(0);
        }
    }

    @Test
    public void triggerBroadcastWithEmptyQueue() throws Exception {
        // Mode 2 on the engine with an empty trigger queue must send nothing and leave
        // lastTriggerBroadcast at 0.
        onWorker(() -> new TaskRunner(engine, sc, 2).execute());
        onWorker(() -> null);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals(0L, engine.lastTriggerBroadcast);
    }
}
