// Stand-in for com.google.firebase.perf.v1.NetworkRequestMetric (Firebase Performance, not served
// by Maven Central): a network request metric message, carried as it is.
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
