/*
 * Keeps the latest connection state per tile and reports every BLE state log to the analytics
 * delegate. logBleState captures its arguments in a LogBleState and posts the work to a handler on
 * the supplied HandlerThread, so applyLogState runs there one call at a time. applyLogState
 * creates or updates the tile's cached TileConnectionState. It then passes both the cached time
 * and mode and the logged ones to trackBleState.
 */
package com.garnoto.tile.managers;

import android.os.Handler;
import android.os.HandlerThread;

import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.structures.TileConnectionState;
import com.pelsaza.android.log.TLog;

import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
/**
 * Caches TileConnectionState structures and sends analytics every time BLE state is logged.
 *
 */

public class TileConnectionStateCacheManager implements TileConnectionStateCacheDelegate {

    public static final String TAG = TileConnectionStateCacheManager.class.getName();


    /**
     * Keyed by tile id; a LinkedHashMap with no locking, so it relies on all updates arriving
     * through the handler thread.
     */
    public Map<String, TileConnectionState> connectionStates;
    public Handler handler;

    public TileEventAnalyticsDelegate analyticsDelegate;
    public HandlerThread handlerThread;

    /**
     * The thread must not be started yet: the constructor starts it, and Thread.start throws on a
     * thread that is already running.
     */
    public TileConnectionStateCacheManager(TileEventAnalyticsDelegate analyticsDelegate,
                                           HandlerThread handlerThread) {
        this.handlerThread = handlerThread;
        this.handlerThread.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // ready before the constructor returns.
        this.handler = new Handler(this.handlerThread.getLooper());
        this.connectionStates = new LinkedHashMap<>();
        this.analyticsDelegate = analyticsDelegate;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void logBleState(final long timestamp, final BaseBleGattCallback.BleGattMode gattMode, final String tileId,
                            final int status, final String stateName, final String eventName, final String message,
                            final String details, final String source, final boolean flag) {
        final LogBleState logState = new LogBleState(timestamp, gattMode, tileId, status, stateName, eventName,
                message, details, source, flag);
        // Posting queues the work, so logBleState returns at once and updates apply in posting
        // order on the handler thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyLogState(logState);

            }
        });
    }

    // updates the cached state of the tile and reports the previous and the new state
    public final void applyLogState(LogBleState logState) {
        // These defaults are reported for a tile seen for the first time, so both the cached and
        // the new values equal the logged timestamp and mode.
        long lastStateTime = logState.timestamp;
        BaseBleGattCallback.BleGattMode lastMode = logState.gattMode;
        if (connectionStates.containsKey(logState.tileId)) {
            TileConnectionState connectionState = connectionStates.get(logState.tileId);
            connectionState.update(logState);
            // Read after update(logState), so the values are whatever the cached state holds once
            // this log is applied.
            lastStateTime = connectionState.lastStateTime;
            lastMode = connectionState.bleGattMode;
            // Only an already known tile is written to the record and info logs; a first log for a
            // tile is only cached.
            TLog.record(TAG, connectionState.toCsv());
            TLog.i(TAG, connectionState.toString());
        } else {
            TileConnectionState state = new TileConnectionState();
            state.update(logState);
            connectionStates.put(logState.tileId, state);
        }

        // Runs for every log, new tile or not.
        analyticsDelegate.trackBleState(logState.tileId,
                lastStateTime, lastMode, logState.timestamp, logState.gattMode, logState.status, logState.stateName,
                logState.eventName, logState.message, logState.details, logState.source, logState.flag);
    }


}
