// Stand-in for com.google.firebase.perf.metrics.AppStartTrace (Firebase Performance, not served by
// Maven Central): the transport (c) the app start trace is logged to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

public class AppStartTrace {
    public final TransportManager c;

    public AppStartTrace(TransportManager transportManager) {
        this.c = transportManager;
    }
}
