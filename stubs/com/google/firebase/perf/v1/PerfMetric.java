// Stand-in for com.google.firebase.perf.v1.PerfMetric (Firebase Performance, not served by Maven
// Central): one logged metric, holding a trace (L), a network request (M) or a gauge (K). P()
// gives a builder whose message under construction is c; r() readies it for writing.
package com.google.firebase.perf.v1;

public class PerfMetric {
    private TraceMetric traceMetric;
    private NetworkRequestMetric networkRequestMetric;
    private GaugeMetric gaugeMetric;

    public static Builder P() {
        return new Builder();
    }

    public static void L(PerfMetric metric, TraceMetric traceMetric) {
        metric.traceMetric = traceMetric;
    }

    public static void M(PerfMetric metric, NetworkRequestMetric networkRequestMetric) {
        metric.networkRequestMetric = networkRequestMetric;
    }

    public static void K(PerfMetric metric, GaugeMetric gaugeMetric) {
        metric.gaugeMetric = gaugeMetric;
    }

    public TraceMetric getTraceMetric() {
        return traceMetric;
    }

    public NetworkRequestMetric getNetworkRequestMetric() {
        return networkRequestMetric;
    }

    public GaugeMetric getGaugeMetric() {
        return gaugeMetric;
    }

    public static class Builder {
        /** The message being built. */
        public PerfMetric c = new PerfMetric();
        private boolean built;

        /** Copies the message before a write when it was already handed out by build(). */
        public void r() {
            if (built) {
                PerfMetric copy = new PerfMetric();
                copy.traceMetric = c.traceMetric;
                copy.networkRequestMetric = c.networkRequestMetric;
                copy.gaugeMetric = c.gaugeMetric;
                c = copy;
                built = false;
            }
        }

        public PerfMetric build() {
            built = true;
            return c;
        }
    }
}
