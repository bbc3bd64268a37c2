// Stand-in for com.google.firebase.perf.v1.ApplicationProcessState (Firebase Performance, not
// served by Maven Central): the app state a metric is logged in.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
