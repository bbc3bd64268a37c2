// Stand-in for com.google.firebase.perf.config.DeviceCacheManager (Firebase Performance, not served
// by Maven Central): the shared preferences (a) that cache settings on the device; they are opened
// once the app context is known.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {
    private static final DeviceCacheManager instance = new DeviceCacheManager();

    public volatile SharedPreferences a;

    public static DeviceCacheManager getInstance() {
        return instance;
    }
}
