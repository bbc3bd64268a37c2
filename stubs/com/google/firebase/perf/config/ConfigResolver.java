// Stand-in for com.google.firebase.perf.config.ConfigResolver (Firebase Performance, not served by
// Maven Central). O takes the app's meta-data, M the app context (which opens the device cache),
// and h tells whether performance collection is enabled: FALSE when the meta-data deactivates it,
// else the device cache's "isEnabled", else the meta-data's
// "firebase_performance_collection_enabled", else null (not configured).
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.perf.util.ImmutableBundle;

public class ConfigResolver {
    private static volatile ConfigResolver instance;

    private final DeviceCacheManager deviceCacheManager;
    private ImmutableBundle metadataBundle = new ImmutableBundle();

    public ConfigResolver(DeviceCacheManager deviceCacheManager) {
        this.deviceCacheManager = deviceCacheManager;
    }

    public static ConfigResolver getInstance() {
        if (instance == null) {
            synchronized (ConfigResolver.class) {
                if (instance == null) {
                    instance = new ConfigResolver(DeviceCacheManager.getInstance());
                }
            }
        }
        return instance;
    }

    /** Sets the app's meta-data. */
    public void O(ImmutableBundle bundle) {
        this.metadataBundle = bundle;
    }

    /** Sets the app context: opens the device cache. */
    public void M(Context appContext) {
        Context context = appContext.getApplicationContext();
        if (deviceCacheManager.a == null && context != null) {
            deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }

    /** Whether performance collection is enabled; null when not configured. */
    public Boolean h() {
        if (metadataBundle.containsKey("firebase_performance_collection_deactivated")
                && metadataBundle.getBoolean("firebase_performance_collection_deactivated")) {
            return Boolean.FALSE;
        }
        SharedPreferences prefs = deviceCacheManager.a;
        if (prefs != null && prefs.contains("isEnabled")) {
            return prefs.getBoolean("isEnabled", false);
        }
        if (metadataBundle.containsKey("firebase_performance_collection_enabled")) {
            return metadataBundle.getBoolean("firebase_performance_collection_enabled");
        }
        return null;
    }
}
