// Stand-in for com.google.firebase.perf.session.PerfSession (Firebase Performance, not served by
// Maven Central): a session by its id.
package com.google.firebase.perf.session;

public class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId() {
        return sessionId;
    }
}
