package com.garnoto.tile.utils;

import android.os.SystemClock;

/**
 * Lets the first event through and drops the ones that follow until reset, or until the window
 * since the last allowed event has passed.
 */
public class Debouncer {

    private static final long WINDOW_MS = 1000L;

    /**
     * Elapsed realtime of the last allowed event; 0 when none (or after reset).
     */
    public long lastEventTime;

    public boolean canProceed() {
        long now = SystemClock.elapsedRealtime();
        if (lastEventTime == 0L || now - lastEventTime >= WINDOW_MS) {
            lastEventTime = now;
            return true;
        }
        return false;
    }

    public boolean debounce() {
        return canProceed();
    }

    public void reset() {
        lastEventTime = 0L;
    }
}
