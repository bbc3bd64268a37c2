// Stand-in for com.google.firebase.perf.internal.GaugeManager (Firebase Performance, not served by
// Maven Central): keeps the app context; no gauges (CPU, memory) are collected here.
package com.google.firebase.perf.internal;

import android.content.Context;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    private Context applicationContext;

    public static GaugeManager getInstance() {
        return instance;
    }

    public void setApplicationContext(Context appContext) {
        this.applicationContext = appContext;
    }
}
