// Stand-in for com.google.firebase.perf.v1.GaugeMetric (Firebase Performance, not served by Maven
// Central): a gauge metric message, carried as it is.
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
