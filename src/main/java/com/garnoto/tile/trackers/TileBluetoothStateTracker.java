package com.garnoto.tile.trackers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Counts Bluetooth stack restarts: the total, and the restart times kept per restart reason.
 * RestartProcessingQueue records them; the feedback report reads them.
 */
public class TileBluetoothStateTracker {

    /**
     * Restart times (ms) per reason, oldest first.
     */
    public final HashMap<String, List<Long>> restartTimesByReason = new HashMap<>();

    public int restartCount;

    @Inject
    public TileBluetoothStateTracker() {
    }

    public HashMap<String, List<Long>> getRestartTimestamps() {
        return restartTimesByReason;
    }

    public int getTotalRestarts() {
        return restartCount;
    }
}
