/*
 * Declares control of worker threads. Every call takes an AnalyticsLoggingType, which selects the
 * thread it acts on. Messages carry an int code named messageWaht, a payload object and a delay.
 * Each thread also exposes its own Messenger and looper listeners.
 */
package com.garnoto.tile.responsibilities;

import android.os.Messenger;

import com.garnoto.tile.listeners.TileLooperThreadListener;
import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager;

public interface TileThreadingDelegate {

    void startThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    Messenger getMessenger(AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    void sendMessage(final int messageWaht, final Object obj, final long delay,
                     AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    void scheduleMessage(final int messageWaht, final Object obj, final long delay,
                         AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    void stopThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    /**
     * Running and paused are separate checks, so both may need querying to know a thread's
     * condition.
     */
    boolean isThreadRunning(AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    boolean isThreadPaused(AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    void addLooperListener(TileLooperThreadListener listener,
                           AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);

    void removeLooperListener(TileLooperThreadListener listener,
                              AnalyticsLoggingAbstractManager.AnalyticsLoggingType type);
}
