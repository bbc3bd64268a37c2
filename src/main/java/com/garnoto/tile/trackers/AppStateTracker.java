/*
 * Decides when the whole app is in the foreground by counting paired open and close calls, and
 * passes each state change to the listeners registered for that state. The first open raises
 * APP_OPEN. When the count drops to zero, a shared runnable is scheduled on the TileTimer after
 * closeDelay, and APP_CLOSE is raised only when that runnable runs. An open that arrives before
 * then cancels it, so a quick hop between screens raises no events at all.
 */
package com.garnoto.tile.trackers;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppStateTracker implements AppStateTrackerDelegate {

    private static final String TAG = AppStateTracker.class.getName();

    private Context context;
    /**
     * Grace period handed straight to TileTimer.schedule; the Handler-based timer below reads it
     * as milliseconds.
     */
    private long closeDelay;
    /**
     * Created once for the tracker's life, because cancel can only remove the exact object that
     * schedule queued.
     */
    private Runnable closeRunnable;
    private int activityCount;
    /**
     * Set true on the first open and false only when closeRunnable runs, so it stays true through
     * the grace period.
     */
    private boolean appOpen;
    private TileTimer timer;
    /**
     * True from the moment the count reaches zero until the close either runs or is cancelled by a
     * new open.
     */
    private boolean closePending = false;

    private Map<AppStateEnum, Set<AppStateListener>> listeners = new HashMap<>();

    public AppStateTracker(Context context, TileTimer timer, long closeDelay) {
        this.context = context;
        this.closeDelay = closeDelay;
        this.timer = timer;

        // Every state gets a set up front, so registerListener and notifyStateChanged can call get
        // without a null check.
        for (AppStateEnum asl : AppStateEnum.values()) {
            listeners.put(asl, GeneralUtils.createSet(AppStateListener.class));
        }

        closeRunnable = new Runnable() {
            @Override
            public void run() {
                closePending = false;
                appOpen = false;
                notifyStateChanged(AppStateEnum.APP_CLOSE);
                MasterLog.info(TAG, "received action=APP_CLOSED");
            }
        };
    }

    @Override
    public void onAppOpened() {
        activityCount += 1;
        // Example with closeDelay 1000: closing the last screen sets the count to 0 and queues the
        // close. Opening another screen 300 later makes the count 1, finds closePending, cancels
        // the close and skips APP_OPEN, because listeners never saw the app leave.
        if (closePending) {
            closePending = false;
            timer.cancel(closeRunnable);
        } else if (activityCount == 1) {
            appOpen = true;
            notifyStateChanged(AppStateEnum.APP_OPEN);
            MasterLog.info(TAG, "received action=APP_OPENED");
        }
    }

    @Override
    public void onAppClosed() {
        activityCount -= 1;
        // Only the drop to zero schedules a close; closing one of several open screens changes
        // nothing else.
        if (activityCount == 0) {
            closePending = true;
            timer.schedule(closeRunnable, closeDelay);
        }
    }

    @Override
    public void registerListener(AppStateListener listener, EnumSet<AppStateEnum> events) {
        for (AppStateEnum asl : events) {
            listeners.get(asl).add(listener);
        }
    }

    @Override
    public boolean isAppInForeground() {
        return appOpen;
    }

    @Override
    public void notifyStateChanged(AppStateEnum appState) {
        // Delivers only to listeners registered for this exact state, in the set's iteration
        // order, on the caller's thread.
        Set<AppStateListener> listenerSet = listeners.get(appState);
        for (AppStateListener asl : listenerSet) {
            asl.onAppStateChanged(appState);
        }
    }

    public interface AppStateListener {
        void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appState);
    }

    /**
     * Schedules and cancels delayed tasks.
     */
    public interface TileTimer {
        void schedule(Runnable runnable, long delay);

        void cancel(Runnable runnable);
    }

    /**
     * The implicit no-argument Handler constructor binds to the looper of the thread that creates
     * it, so scheduled runnables run on that thread.
     */
    public static class TileTimerHandler extends Handler implements TileTimer {

        @Override
        public void schedule(Runnable runnable, long delay) {
            postDelayed(runnable, delay);
        }

        @Override
        public void cancel(Runnable runnable) {
            removeCallbacks(runnable);
        }
    }
}
