/*
 * Tracks, for each tile, windows in which it made many short BLE connections, and decides whether
 * a background reconnection should be attempted. Windows are rebuilt from connection history once
 * tiles are loaded and kept in backoffMap. isConnectionAllowed checks that map first through
 * getCachedBlockState, then scans recent history with shouldSkipReconnect. A window blocks
 * connections until its blockedUntil time, but only while the feature flag is enabled; with the
 * flag off, windows are still recorded and reported to analytics. Coming to the foreground ends a
 * pending window early.
 */
package com.garnoto.tile.blethrashingbackoff;

import android.text.TextUtils;

import com.garnoto.tile.connectionHistory.ConnectionHistoryManager;
import com.garnoto.tile.connectionHistory.TileConnectedData;
import com.garnoto.tile.listeners.TileUpdateOnlyListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BleThrashingBackoffManager {

    private static final String TAG = BleThrashingBackoffManager.class.getSimpleName();
    private final AppStateTrackerDelegate appStateTrackerDelegate;
    private ConnectionHistoryManager connectionHistoryManager;
    private final DateProvider dateProvider;
    private BackOffBleFeatureManager backOffBleFeatureManager;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final TilesDelegate tilesDelegate;

    /**
     * Keyed by tile UUID; each list holds at most three windows, oldest first and newest last, and
     * getCachedBlockState reads only the last one. Both the startup load and shouldSkipReconnect
     * add to it.
     */
    Map<String, List<BleThrashingWindowData>> backoffMap;

    static class BleThrashingWindowData {
        // the time when we started to see a thrashing window
        public long startTime;
        // the time we should block connection to this tile until if we are backgrounded
        public long blockedUntil;
        // we are pending analytics logging to fill in total connections data until the next window begins
        public boolean pending;

        public BleThrashingWindowData(long startTime, long blockedUntil, boolean pending) {
            this.blockedUntil = blockedUntil;
            this.startTime = startTime;
            this.pending = pending;
        }
    }

    public BleThrashingBackoffManager(ConnectionHistoryManager connectionHistoryManager,
                                      BackOffBleFeatureManager backOffBleFeatureManager,
                                      DateProvider dateProvider,
                                      AppStateTrackerDelegate appStateTrackerDelegate,
                                      TilesDelegate tilesDelegate,
                                      TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        this.connectionHistoryManager = connectionHistoryManager;
        this.backOffBleFeatureManager = backOffBleFeatureManager;
        this.dateProvider = dateProvider;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.tilesDelegate = tilesDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        backoffMap = new HashMap<>();
        // Until tiles are loaded the map stays empty. The listener stays registered until a sync
        // start finds tiles loaded, then loads the windows once and removes itself.
        if (tilesDelegate.areTilesLoaded()) {
            loadThrashingWindows();
        } else {
            tilesDelegate.addTilesListener(new TileUpdateOnlyListener() {
                @Override
                public void onSyncStarted() {
                    if (tilesDelegate.areTilesLoaded()) {
                        loadThrashingWindows();
                        tilesDelegate.removeTilesListener(this);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds windows from each tile's stored history, walking from the last entry backwards.
     * Each connection is compared with the window's anchor, the end time of the entry that opened
     * the window, not with its neighbour. With 600 s, a window therefore covers connections ending
     * up to 599 s before its anchor. Only windows that meet the threshold are stored.
     */
    private void loadThrashingWindows() {
        List<Tile> tiles = this.tilesDelegate.getTiles();
        for (Tile tile : tiles) {
            List<TileConnectedData> connectedDataList = connectionHistoryManager.getConnectionHistory(tile.getTileUuid());
            if (connectedDataList != null && !connectedDataList.isEmpty()) {
                int numShortConnections = 0;
                // The first window's anchor is the end time of the last entry in the list.
                long lastWindowEnd = connectedDataList.get(connectedDataList.size() - 1).endTime;
                for (int j = connectedDataList.size() - 1; j >= 0; j--) {
                    TileConnectedData connectedData = connectedDataList.get(j);

                    // Connections flagged mysteryDisconnect neither add to the count nor end a
                    // window.
                    if (connectedData.mysteryDisconnect) { continue; }

                    if (isCloseInTime(lastWindowEnd, connectedData)) {
                        numShortConnections = countShortConnections(numShortConnections, connectedData);
                    } else {
                        // submit previous window and start a new one since we have a significant gap between connections
                        addToBackoffMap(tile.getTileUuid(), lastWindowEnd, numShortConnections, 0);
                        lastWindowEnd = connectedData.endTime;
                        numShortConnections = 0;
                        numShortConnections = countShortConnections(numShortConnections, connectedData);
                    }
                }
                // finally submit the current one we had been building
                addToBackoffMap(tile.getTileUuid(), lastWindowEnd, numShortConnections, 0);
            }
        }
    }

    private boolean isCloseInTime(long lastWindowEnd, TileConnectedData connectedData) {
        // The absolute value is taken because the anchor may be "now" as well as a past end time.
        // With a 600 s setting, a connection ending 599 s from the anchor joins the window.
        return Math.abs(lastWindowEnd - connectedData.endTime) < backOffBleFeatureManager.getThrashingTimeWindowMillis();
    }

    /**
     * Stores a window only when numShortConnections meets the threshold, and reports whether it
     * did. startTime is also the anchor that the pause is added to.
     */
    private boolean addToBackoffMap(String tileUuid, long startTime, int numShortConnections, int addIndex) {
        boolean didAddWindow = false;
        long endTime;
        if (meetsThrashThreshold(numShortConnections)) {
            endTime = startTime + backOffBleFeatureManager.getThrashingPauseMillis();
            List<BleThrashingWindowData> windowDataList;
            if (backoffMap.containsKey(tileUuid)) {
                windowDataList = backoffMap.get(tileUuid);
            } else {
                windowDataList = new ArrayList<>();
            }
            MasterLog.log(TAG, "Adding to backoff map tileuuid: " + tileUuid + " time: " + new Date(endTime));
            // startTime records the passed start. pending stays
            // true until the block has passed. For example, anchor T with a 600 s pause gives
            // blockedUntil T+600000.
            windowDataList.add(addIndex, new BleThrashingWindowData(startTime, endTime, dateProvider.getCurrentTimeMillis() <= endTime));
            // keep only the three most recent windows
            if (windowDataList.size() > 3) {
                // The list is ordered oldest first, so taking the tail drops the oldest window
                // whether the new one went in at the front or at the end.
                windowDataList = new ArrayList<>(windowDataList.subList(windowDataList.size() - 3, windowDataList.size()));
            }
            // The put is needed because trimming may have replaced the list and a tile seen for
            // the first time has no list yet.
            backoffMap.put(tileUuid, windowDataList);
            didAddWindow = true;
        }
        return didAddWindow;
    }

    /**
     * With the default threshold of 4, three short connections are not enough.
     */
    private boolean meetsThrashThreshold(int numShortConnections) {
        return numShortConnections >= backOffBleFeatureManager.getThrashCountThreshold();
    }

    /**
     * Returns true when a connection may be attempted, and an empty UUID is always allowed. A
     * non-null cached answer wins even in the foreground. Otherwise the foreground is allowed,
     * while the background triggers a history scan that may record a new window. The scan's result
     * blocks only when the feature flag is enabled.
     */
    public boolean isConnectionAllowed(String tileUuid) {
        if (TextUtils.isEmpty(tileUuid)) return true;
        Boolean blocked = getCachedBlockState(tileUuid);
        if (blocked != null) return blocked;

        if (appStateTrackerDelegate.isAppInForeground()) return true;

        blocked = shouldSkipReconnect(tileUuid, false);
        return (!(backOffBleFeatureManager.isEnabled() && blocked));
    }


    /**
     * isConnected is the fallback result: it is returned unchanged on empty history or below the
     * threshold, and replaced by true when the recent span holds enough short connections.
     * Reaching the threshold also records a window that starts now.
     */
    private boolean shouldSkipReconnect(String tileUuid, boolean isConnected) {
        List<TileConnectedData> connectedDataList = connectionHistoryManager.getConnectionHistory(tileUuid);
        long now = dateProvider.getCurrentTimeMillis();
        if (connectedDataList == null || connectedDataList.isEmpty()) return isConnected;
        int numShortConnections = 0;
        int pos;
        for (pos = connectedDataList.size() - 1; pos >= 0; pos--) {
            TileConnectedData connectedData = connectedDataList.get(pos);

            if (connectedData.mysteryDisconnect) { continue; }

            // Only connections ending within thrashing_time_window_interval of now count. The walk
            // stops at the first connection outside that span. With the defaults, 4 short
            // connections ending in the last 600 s meet the threshold.
            if (isCloseInTime(now, connectedData)) {
                numShortConnections = countShortConnections(numShortConnections, connectedData);
            } else {
                break;
            }
        }
        if (meetsThrashThreshold(numShortConnections)) {
            // Using the current list size as the index appends the new window after the existing
            // ones.
            int currentThrashingPause = backoffMap.get(tileUuid) == null ? 0 : backoffMap.get(tileUuid).size();

            boolean addedWindow = addToBackoffMap(tileUuid, dateProvider.getCurrentTimeMillis(), numShortConnections, currentThrashingPause);
            long endOfLastWindow = -1L;
            // Analytics for a new window are logged only when an earlier window exists to measure
            // the gap from.
            if (addedWindow && 1 < backoffMap.get(tileUuid).size()) {
                // lets fill in the connections that happened between the end of last window and now for our start of this window
                List<BleThrashingWindowData> windowList = backoffMap.get(tileUuid);
                BleThrashingWindowData lastWindow = windowList.get(windowList.size() - 2);
                endOfLastWindow = lastWindow.blockedUntil;
                // backfill the analytics
                int numberConnections = 0;
                for (TileConnectedData conn: connectedDataList) {
                    if (conn.mysteryDisconnect) { continue; }
                    if (conn.endTime > endOfLastWindow) {
                        numberConnections++;
                    }
                }

                // The gap runs in seconds from the earlier window's blockedUntil to now. For
                // example, blockedUntil 1,000,000 ms and now 1,300,000 ms give 300 s, and
                // numberConnections counts the non-mystery connections ending after 1,000,000.
                tileEventAnalyticsDelegate.logThrashingWindowStarted(tileUuid, (int) TimeUnit.MILLISECONDS.toSeconds(
                        dateProvider.getCurrentTimeMillis() - endOfLastWindow), numberConnections, backOffBleFeatureManager.isEnabled());
            }
            MasterLog.log(TAG, "Not Reattempting connection to : " + tileUuid);
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * Answers from the newest stored window. It returns true in the foreground-pending case,
     * !isEnabled while the block is still running, and null when no window applies so the caller
     * must decide.
     */
    private Boolean getCachedBlockState(String tileUuid) {
        if (backoffMap.containsKey(tileUuid)) {
            List<BleThrashingWindowData> windowDataList = backoffMap.get(tileUuid);
            if (!windowDataList.isEmpty()) {
                BleThrashingWindowData windowData = windowDataList.get(windowDataList.size() - 1);
                // Coming to the foreground closes a pending window early. The window is reported,
                // marked not pending, and its blockedUntil is moved just behind now so later
                // checks see it as expired.
                if (appStateTrackerDelegate.isAppInForeground() && windowData.pending) {
                    reportWindowAnalytics(tileUuid, windowData);
                    windowData.pending = false;
                    windowData.blockedUntil = dateProvider.getCurrentTimeMillis() - 1L;
                    return true;
                } else {
                    long blockedUntil = windowData.blockedUntil;
                    // An expired window is reported once, and the null result then lets the caller
                    // re-evaluate.
                    if (blockedUntil <= dateProvider.getCurrentTimeMillis()) {
                        if (windowData.pending) {
                            reportWindowAnalytics(tileUuid, windowData);
                            windowData.pending = false;
                        }
                    } else {
                        MasterLog.log(TAG, "CACHED: connection to : " + tileUuid + " blocked until : " + new Date(blockedUntil));
                        // While the block runs, connections are allowed only when the feature flag
                        // is off.
                        return !(backOffBleFeatureManager.isEnabled());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Restricted time runs from startTime to now or blockedUntil, whichever is earlier. A window
     * starting at T with blockedUntil T+600000 that is closed at T+200000 reports 200000.
     * Connection counts are gathered only when the feature is disabled and are null otherwise.
     */
    private void reportWindowAnalytics(String tileUuid, BleThrashingWindowData windowData) {
        long endMillis = Math.min(dateProvider.getCurrentTimeMillis(), windowData.blockedUntil);
        long totalTimeRestricted = endMillis - windowData.startTime;
        Integer numConnections = null;
        if (!backOffBleFeatureManager.isEnabled()) {
            List<TileConnectedData> connectedDataList = connectionHistoryManager.getConnectionHistory(tileUuid);
            numConnections = 0;
            for (TileConnectedData connectedData: connectedDataList) {
                if (connectedData.mysteryDisconnect) { continue; }
                // Only connections lying wholly between the window's start and its blockedUntil
                // are counted.
                if (connectedData.endTime <= windowData.blockedUntil && connectedData.startTime >= windowData.startTime) {
                    numConnections++;
                }
            }
        }
        tileEventAnalyticsDelegate.logThrashingWindowEnded(tileUuid,
                windowData.startTime, windowData.blockedUntil, totalTimeRestricted, appStateTrackerDelegate.isAppInForeground(), numConnections, backOffBleFeatureManager.isEnabled());
    }

    /**
     * Returns the running count, plus one when this connection is not a mysteryDisconnect and is
     * short.
     */
    private int countShortConnections(int numShortConnections, TileConnectedData connectedData) {
        if (!connectedData.mysteryDisconnect) {
            // A connection is short when it lasted less than minimum_good_duration, which defaults
            // to 120 s.
            if (connectedData.getDuration() < backOffBleFeatureManager.getMinimumGoodDurationMillis()) {
                numShortConnections++;
            }
        }
        return numShortConnections;
    }
}
