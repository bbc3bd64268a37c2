// Stand-in for com.google.firebase.perf.session.SessionManager (Firebase Performance, not served by
// Maven Central). b is the step that gives the gauge collector the app context for a session; the
// stand-in GaugeManager keeps the context and collects no gauges.
package com.google.firebase.perf.session;

import android.content.Context;

import com.google.firebase.perf.internal.GaugeManager;

public class SessionManager {
    private final GaugeManager gaugeManager;

    public SessionManager(GaugeManager gaugeManager) {
        this.gaugeManager = gaugeManager;
    }

    public static void b(SessionManager sessionManager, Context appContext, PerfSession perfSession) {
        sessionManager.gaugeManager.setApplicationContext(appContext);
    }
}
