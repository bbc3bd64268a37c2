/*
 * Counts retry attempts and elapsed time windows against limits supplied by the caller, and
 * reports thrashing once either count reaches its maximum. After reset the window start is unset
 * (-1) until initWindowStart supplies one, and countWindowIfElapsed moves it forward each time
 * more than windowDurationMillis has passed. reset clears both counts and the window start
 * together.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.DateProvider;

public class KeySmartAlertThrashingHelper {

    private int attemptCount;
    private long windowStartMillis;
    private int windowCount;

    private final DateProvider dateProvider;
    private final int maxWindowCount;
    private final long windowDurationMillis;
    private final int maxAttemptCount;

    public KeySmartAlertThrashingHelper(DateProvider dateProvider,
            int maxWindowCount,
            long windowDurationMillis,
            int maxAttemptCount) {
        this.maxWindowCount = maxWindowCount;
        this.windowDurationMillis = windowDurationMillis;
        this.maxAttemptCount = maxAttemptCount;
        this.dateProvider = dateProvider;

        reset();
    }

    public boolean isAttemptLimitReached() {
        // Limits are inclusive: with maxAttemptCount 3, this becomes true on the third increment.
        return attemptCount >= maxAttemptCount;
    }

    public void incrementAttemptCount() {
        attemptCount += 1;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public boolean isWindowLimitReached() {
        return windowCount >= maxWindowCount;
    }

    public int getWindowCount() {
        return windowCount;
    }

    public void countWindowIfElapsed() {
        // Counts at most one window per call, however long the gap. Example: duration 1000, start
        // 5000 and now 6500 give 1500 > 1000, so windowCount rises by one and the start moves to
        // 6500; at exactly 6000 nothing changes. With the start still -1, the gap is now + 1.
        long timeElapsed = dateProvider.getCurrentTimeMillis() - windowStartMillis;
        if (timeElapsed > windowDurationMillis) {
            windowCount += 1;
            windowStartMillis = dateProvider.getCurrentTimeMillis();
        }
    }

    public void reset() {
        attemptCount = 0;
        windowCount = 0;
        windowStartMillis = -1;
    }

    public boolean isThrashing() {
        return isWindowLimitReached() || isAttemptLimitReached();
    }

    public void initWindowStart(long beginWindowStart) {
        // Takes effect only while the start is unset, so calls after the first keep the original
        // start until reset.
        if (windowStartMillis == -1) {
            windowStartMillis = beginWindowStart;
        }
    }
}
