/*
 * Runs one of two jobs when called, chosen by kind. Kinds 0 to 3, built by the five-argument
 * constructor, start the service's engine and read a string or long value from its database. Any
 * other kind, including the fixed kind 4 of the first constructor, builds an identifier result
 * instead. It first checks an idless flag, then reads the advertising ID (falling back to secure
 * settings) and, if enabled, the App Set ID. It then fetches a token only when tracking is not
 * limited, consent holds, the URL qualifies and its host is not excluded. The three Object fields
 * change type with kind, so each branch casts them its own way.
 */
package app.measurement;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.data.zzbp;
import com.google.ads.interactivemedia.v3.impl.data.zzbq;
import com.google.ads.interactivemedia.v3.internal.zzacx;
import com.google.ads.interactivemedia.v3.internal.zzagg;
import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzdy;
import com.google.ads.interactivemedia.v3.internal.zzea;
import com.google.ads.interactivemedia.v3.internal.zzei;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.ads.interactivemedia.v3.internal.zzes;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzmp;
import com.google.ads.interactivemedia.v3.internal.zzmt;
import com.google.ads.interactivemedia.v3.internal.zzot;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.measurement.internal.zzig;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import adid.AdIdClient;
import adid.AdIdInfo;
import appset.AppSetInfo;
import features.Feature;

public final class AdvertisingIdTask implements Callable {
  /**
   * Kinds 0 and 1 read a string and kinds 2 and 3 read a long; every other value reaches the
   * identifier branch.
   */
  public final int kind;
  /**
   * For database reads this and info are the two String keys; for the identifier branch they hold
   * the impl object and the zzeo config.
   */
  public final Object context;
  public final Object info;
  public final Object target;
  /**
   * Passed first to the database reads; in the identifier branch it keys the failure event
   * recorded when the token request fails.
   */
  public final String tag;

  public AdvertisingIdTask(com.google.ads.interactivemedia.v3.impl.p0_2 impl, zzeo config,
      com.google.ads.interactivemedia.v3.impl.a_2 request, String tag) {
    this.kind = 4;
    this.context = impl;
    this.info = config;
    this.target = request;
    this.tag = tag;
  }

  public AdvertisingIdTask(zzig service, String tag, String context, String info, int kind) {
    this.kind = kind;
    this.tag = tag;
    this.context = context;
    this.info = info;
    this.target = service;
  }

  private final Object compute() {
    switch (this.kind) {
      case 0: {
        zzig service = (zzig) this.target;
        // The engine is started before its database field is read, and checkComponent is run on
        // that database before it is queried.
        service.a.ensureStarted();
        Database database = service.a.database;
        MeasurementEngine.checkComponent(database);
        return database.getStringValue(this.tag, (String) this.context, (String) this.info);
      }
      case 1: {
        zzig service = (zzig) this.target;
        service.a.ensureStarted();
        Database database = service.a.database;
        MeasurementEngine.checkComponent(database);
        return database.getStringValue(this.tag, (String) this.context, (String) this.info);
      }
      case 2: {
        zzig service = (zzig) this.target;
        service.a.ensureStarted();
        Database database = service.a.database;
        MeasurementEngine.checkComponent(database);
        return database.getLongValue(this.tag, (String) this.context, (String) this.info);
      }
      case 3: {
        zzig service = (zzig) this.target;
        service.a.ensureStarted();
        Database database = service.a.database;
        MeasurementEngine.checkComponent(database);
        return database.getLongValue(this.tag, (String) this.context, (String) this.info);
      }
      default: {
        com.google.ads.interactivemedia.v3.impl.p0_2 impl = (com.google.ads.interactivemedia.v3.impl.p0_2) this.context;
        zzeo config = (zzeo) this.info;
        com.google.ads.interactivemedia.v3.impl.a_2 request = (com.google.ads.interactivemedia.v3.impl.a_2) this.target;
        zzei idlessSource = impl.s;
        Context context = config.a;
        Boolean idless;
        try {
          // Blocks until the idless future completes; cancellation, interruption or failure is
          // reported and treated as idless, so no identifiers are gathered.
          idless = idlessSource.b().get();
        } catch (CancellationException | InterruptedException | ExecutionException e) {
          config.e.e(zzbp.IDENTIFIER_INFO_FACTORY, zzbq.SAFE_BLOCKING_GET_IDLESS, e);
          idless = Boolean.TRUE;
        }
        if (idless) {
          // Callers get null rather than an identifier result when idless is true.
          return null;
        }
        String id;
        boolean limitAdTracking;
        String idType;
        try {
          // NoClassDefFoundError is caught along with Exception, so a missing ad ID library class
          // also leads to the settings fallback.
          AdIdInfo adIdInfo = AdIdClient.getInfo(context);
          id = adIdInfo.id;
          limitAdTracking = adIdInfo.limitAdTracking;
          idType = "adid";
        } catch (NoClassDefFoundError | Exception unused) {
          // Fall back to the advertising ID stored in secure settings
          limitAdTracking = false;
          try {
            ContentResolver contentResolver = context.getContentResolver();
            // Settings.Secure.getString returns null for an absent key, and that null is passed on
            // as the id.
            id = Settings.Secure.getString(contentResolver, "advertising_id");
            // Only the value 1 counts as limited; any other integer means not limited.
            limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 1;
            idType = "afai";
          } catch (Settings.SettingNotFoundException e) {
            zzfa.d("Failed to get advertising ID.");
            idType = "";
            id = "";
          }
        }
        int scope;
        String appSetId;
        // When config.b is false the App Set lookup is skipped entirely, giving an empty id and
        // scope 0.
        if (config.b) {
          appSetId = "";
          try {
            // config.c is used as the wait in milliseconds; Tasks.await throws TimeoutException
            // once it runs out.
            AppSetInfo appSetInfo = Tasks.await(new zzr(context).getAppSetIdInfo(), config.c,
                TimeUnit.MILLISECONDS);
            appSetId = appSetInfo.id;
            scope = appSetInfo.scope;
          } catch (ExecutionException | InterruptedException | TimeoutException e) {
            zzfa.d("Timeout getting AppSet ID.");
            scope = 0;
          } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
            zzfa.d("Unable to contact the App Set SDK.");
            scope = 0;
          }
        } else {
          appSetId = "";
          scope = 0;
        }
        boolean consent = zzea.a(context, config.d);
        String url = request.a;
        boolean tokenAllowed;
        // All four conditions must hold: not limited, consent true, a non-null URL, and the URL
        // containing the literal GOOGLE_INSTREAM_VIDEO_NONCE text.
        if (!limitAdTracking && consent && url != null && url.contains("GOOGLE_INSTREAM_VIDEO_NONCE")) {
          tokenAllowed = true;
          List list = config.f.c;
          // A null exclusion list leaves the token allowed; a URL without a parsable host is never
          // excluded.
          if (list != null) {
            String host = Uri.parse(url).getHost();
            if (host != null) {
              if (host.startsWith("www.")) {
                host = host.substring(4);
              }
              Iterator it = list.iterator();
              while (it.hasNext()) {
                // The match is exact and case-sensitive, so a list entry differing only in case
                // does not block the token.
                if (Objects.equals(host, it.next())) {
                  tokenAllowed = false;
                  break;
                }
              }
            }
          }
        } else {
          tokenAllowed = false;
        }
        String token;
        if (tokenAllowed) {
          zzdy tokenLoader = config.g;
          int timeout = tokenLoader.c;
          // A timeout of zero or less skips the request and yields an empty token.
          if (timeout > 0) {
            // Captured before the request so that a failure event can record how long the attempt
            // took.
            long start = System.currentTimeMillis();
            try {
              Bundle bundle = new Bundle();
              if (consent) {
                Bundle headers = new Bundle();
                headers.putString("x-afma-token-requester-type", "requester_type_10");
                // The header bundle is nested under "extra_headers" in the request bundle.
                bundle.putBundle("extra_headers", headers);
              }
              zzmt client = tokenLoader.a;
              com.google.android.gms.common.api.internal.x_2 builder = new com.google.android.gms.common.api.internal.x_2();
              builder.b = false;
              builder.c = new Feature[]{zzot.a};
              builder.a = new zzmp(client, bundle);
              // Waits at most timeout milliseconds for the read; a late or failed read lands in
              // the catch below.
              token = Tasks.await(client.doRead(builder.a()), timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
              zzes reporter = tokenLoader.b;
              reporter.e(zzbp.ADS_IDENTITY_TOKEN_LOADER, zzbq.GET_ADSIDENTITY_TOKEN, e);
              zzacx event = reporter.b(this.tag);
              // The elapsed time from start to now is attached to the event built for this tag.
              zzagg timing = zzes.a(start, System.currentTimeMillis());
              event.j();
              zzagj.F((zzagj) event.b, timing);
              token = "";
            }
          } else {
            token = "";
          }
        } else {
          token = "";
        }
        // The token is an empty string, not null, whenever it was not allowed or not fetched.
        return zzbn.d(scope, id, idType, appSetId, token, limitAdTracking);
      }
    }
  }

  @Override
  public final Object call() throws Exception {
    return compute();
  }
}
