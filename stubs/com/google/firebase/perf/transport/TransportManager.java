// Stand-in for com.google.firebase.perf.transport.TransportManager (Firebase Performance, not
// served by Maven Central). No transport sends metrics here: logged metrics are kept in memory,
// with the app state each was logged in.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    private static final TransportManager instance = new TransportManager();

    private final List<PerfMetric> loggedMetrics = new ArrayList<>();
    private final List<ApplicationProcessState> loggedStates = new ArrayList<>();

    public static TransportManager getInstance() {
        return instance;
    }

    /** Logs a trace metric. */
    public void c(TraceMetric traceMetric, ApplicationProcessState appState) {
        PerfMetric.Builder builder = PerfMetric.P();
        builder.r();
        PerfMetric.L(builder.c, traceMetric);
        d(builder, appState);
    }

    /** Logs the metric the builder holds. */
    public synchronized void d(PerfMetric.Builder perfMetricBuilder, ApplicationProcessState appState) {
        loggedMetrics.add(perfMetricBuilder.build());
        loggedStates.add(appState);
    }

    public synchronized List<PerfMetric> getLoggedMetrics() {
        return new ArrayList<>(loggedMetrics);
    }
}
