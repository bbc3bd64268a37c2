/*
 * Turns activity start and stop calls into app-level open and close events for per-state
 * listeners. The two calls keep a running count, and each stop is expected to pair with an earlier
 * start. APP_OPEN fires on the first start, and APP_CLOSE is scheduled through a TileTimer and
 * fires only if no start arrives before the delay runs out. Listener sets are locked per state and
 * notification walks a copy, so a listener may register or unregister from inside a callback.
 */
package com.garnoto.tile.appstate;

import android.os.Handler;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppStateTracker implements AppStateTrackerDelegate {

    private static final String TAG = AppStateTracker.class.getName();

    private final TileTimer timer;
    private final long closeDelayMillis;
    private int activityCount;
    private boolean appOpen;
    private boolean closePending = false;
    /**
     * Filled in the constructor with a set for every enum value, so lookups for any state never
     * return null.
     */
    private final Map<AppStateEnum, Set<AppStateListener>> listenersByState = new HashMap<>();
    private final Runnable appCloseRunnable;

    /**
     * Tracks the app state from a count of started activities. When the count drops to zero,
     * APP_CLOSE is reported only after a delay, and a start within that delay cancels it.
     */
    public AppStateTracker(TileTimer timer, long closeDelayMillis) {
        super();
        this.timer = timer;
        this.closeDelayMillis = closeDelayMillis;
        for (AppStateEnum appState : AppStateEnum.values()) {
            listenersByState.put(appState, GeneralUtils.<AppStateListener>newSet());
        }
        appCloseRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing closePending here makes the next start after a close take the APP_OPEN
                // branch.
                closePending = false;
                appOpen = false;
                notifyListeners(AppStateEnum.APP_CLOSE);
                MasterLog.w(TAG, "received action=APP_CLOSED");
            }
        };
    }

    @Override
    public void activityStarted() {
        activityCount++;
        // Example: a stop at count 1 drops the count to 0 and schedules the close; a start within
        // the delay brings it back to 1, cancels the close and sends no APP_OPEN, because
        // listeners never saw the app close.
        if (closePending) {
            closePending = false;
            timer.removeCallbacks2(appCloseRunnable);
        } else if (activityCount == 1) {
            appOpen = true;
            notifyListeners(AppStateEnum.APP_OPEN);
            MasterLog.w(TAG, "received action=APP_OPENED");
        }
    }

    @Override
    public void activityStopped() {
        activityCount--;
        if (activityCount == 0) {
            closePending = true;
            timer.postDelayed2(appCloseRunnable, closeDelayMillis);
        }
    }

    @Override
    public void addListener(AppStateListener listener, EnumSet<AppStateEnum> states) {
        for (AppStateEnum state : states) {
            Set<AppStateListener> listeners = listenersByState.get(state);
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(AppStateListener listener, EnumSet<AppStateEnum> states) {
        for (AppStateEnum state : states) {
            Set<AppStateListener> listeners = listenersByState.get(state);
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public boolean isAppOpen() {
        return appOpen;
    }

    @Override
    public void notifyListeners(AppStateEnum state) {
        // Callbacks run on a copy taken under the set's lock, so the lock is not held while
        // listeners execute.
        for (AppStateListener listener : getListenersSnapshot(state)) {
            listener.onAppStateChanged(state);
        }
    }

    private Iterable<AppStateListener> getListenersSnapshot(AppStateEnum state) {
        synchronized (listenersByState.get(state)) {
            Set<AppStateListener> listeners = listenersByState.get(state);
            return new HashSet<>(listeners);
        }
    }

    /**
     * The delayed close runs on the thread of the Looper this Handler is bound to.
     */
    public static class TileTimerHandler extends Handler implements TileTimer {
        @Override
        public void removeCallbacks2(Runnable runnable) {
            removeCallbacks(runnable);
        }

        @Override
        public void postDelayed2(Runnable runnable, long delayMillis) {
            postDelayed(runnable, delayMillis);
        }
    }

    public interface TileTimer {
        void removeCallbacks2(Runnable runnable);

        void postDelayed2(Runnable runnable, long delayMillis);
    }

    public interface AppStateListener {
        void onAppStateChanged(AppStateEnum appStateEnum);
    }
}
