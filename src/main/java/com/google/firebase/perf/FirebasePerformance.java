/*
 * Creates a performance-monitoring object tied to a FirebaseApp and keeps one shared instance in
 * e. The full constructor reads the app's manifest meta-data into c and passes the remote-config
 * provider, context and installations API to the helpers it is given. It then stores in d a value
 * taken from the resolver; with no app it skips that wiring and sets d to false. c() builds e
 * once, and e() reads d.
 */
package com.google.firebase.perf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.internal.FirebasePerfClearcutLogger;
import com.google.firebase.perf.internal.GaugeManager;
import com.google.firebase.perf.internal.RemoteConfigManager;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.ImmutableBundle;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebasePerformance {

  /**
   * volatile, so the double-checked locking in c() publishes a fully constructed instance to other
   * threads.
   */
  public static volatile FirebasePerformance e;

  /**
   * A concurrent map because any caller can change this public field from several threads. b()
   * hands out a HashMap snapshot rather than this map.
   */
  public final Map<String, String> a = new ConcurrentHashMap<>();
  public final ConfigResolver b;

  public final ImmutableBundle c;
  /**
   * Tri-state: null makes e() defer to the app-wide default, otherwise its value is returned as
   * is.
   */
  public Boolean d = null;

  public FirebasePerformance(
      FirebaseApp firebaseApp,
      Provider<RemoteConfigComponent> firebaseRemoteConfigProvider,
      FirebaseInstallationsApi firebaseInstallationsApi) {
    this(
        firebaseApp,
        firebaseRemoteConfigProvider,
        firebaseInstallationsApi,
        RemoteConfigManager.getInstance(),
        FirebasePerfClearcutLogger.getInstance(),
        ConfigResolver.getInstance(),
        GaugeManager.getInstance());
  }

  public FirebasePerformance(
      FirebaseApp firebaseApp,
      Provider<RemoteConfigComponent> firebaseRemoteConfigProvider,
      FirebaseInstallationsApi firebaseInstallationsApi,
      RemoteConfigManager remoteConfigManager,
      FirebasePerfClearcutLogger clearcutLogger,
      ConfigResolver configResolver,
      GaugeManager gaugeManager) {
    AndroidLogger.c();
    // Without an app there is no context, so only the resolver and an empty bundle are kept and d
    // is fixed to false.
    if (firebaseApp == null) {
      d = Boolean.FALSE;
      this.b = configResolver;
      c = new ImmutableBundle(new Bundle());
      return;
    }
    Context context = firebaseApp.getApplicationContext();
    c = a(context);
    remoteConfigManager.setFirebaseRemoteConfigProvider(firebaseRemoteConfigProvider);
    this.b = configResolver;
    this.b.O(c);
    this.b.M(context);
    gaugeManager.setApplicationContext(context);
    clearcutLogger.n(firebaseInstallationsApi);
    d = this.b.h();
  }

  /** Reads the application's meta-data; an empty bundle when none is available. */
  public static ImmutableBundle a(Context appContext) {
    Bundle metadataBundle = null;
    // A missing package or a null from the package manager is logged at debug level and treated as
    // no meta-data.
    try {
      PackageManager packageManager = appContext.getPackageManager();
      ApplicationInfo info =
          packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
      metadataBundle = info.metaData;
    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
      Log.d("isEnabled", "No perf enable meta data found " + ex.getMessage());
    }
    if (metadataBundle != null) {
      return new ImmutableBundle(metadataBundle);
    } else {
      return new ImmutableBundle();
    }
  }

  /** Lazily obtains the shared instance from the default app. */
  public static FirebasePerformance c() {
    // The first check avoids taking the lock once the instance exists. The second, inside the
    // lock, stops two threads from both creating it.
    if (e == null) {
      synchronized (FirebasePerformance.class) {
        if (e == null) {
          e = d(FirebaseApp.getInstance());
        }
      }
    }
    return e;
  }

  public static FirebasePerformance d(FirebaseApp app) {
    return app.get(FirebasePerformance.class);
  }

  /** Returns a copy of the attributes. */
  public Map<String, String> b() {
    return new HashMap<>(a);
  }

  /** Falls back to the default app's setting when collection was not configured. */
  public boolean e() {
    return d != null ? d.booleanValue() : FirebaseApp.getInstance().isDataCollectionDefaultEnabled();
  }
}
