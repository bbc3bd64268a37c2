// Stand-in for com.google.android.gms.awareness.fence.FenceState (Awareness API of Play services,
// not served by Maven Central). No fence is ever registered here, so no fence broadcast comes;
// extract reports an UNKNOWN state with an empty key.
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private final String fenceKey;
    private final int currentState;
    private final int previousState;
    private final long lastFenceUpdateTimeMillis;

    private FenceState(String fenceKey, int currentState, int previousState, long lastFenceUpdateTimeMillis) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
        this.previousState = previousState;
        this.lastFenceUpdateTimeMillis = lastFenceUpdateTimeMillis;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState("", UNKNOWN, UNKNOWN, 0L);
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getPreviousState() {
        return previousState;
    }

    public long getLastFenceUpdateTimeMillis() {
        return lastFenceUpdateTimeMillis;
    }
}
