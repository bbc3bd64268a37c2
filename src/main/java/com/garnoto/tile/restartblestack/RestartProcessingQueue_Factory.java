/*
 * Builds a RestartProcessingQueue from its twelve collaborators, passing each argument straight to
 * the constructor in the same order.
 */
package com.garnoto.tile.restartblestack;

import android.bluetooth.BluetoothAdapter;
import android.os.HandlerThread;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;


public final class RestartProcessingQueue_Factory {
    /**
     * The HandlerThread must already be running, because the constructor takes its looper.
     */
    public static RestartProcessingQueue newInstance(AutoFixRestartFeatureManager autoFixRestartFeatureManager, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, PersistenceDelegate persistenceManager, TileBleClient tileBleClient, TileClock tileClock, TileBluetoothStateTracker tileBluetoothStateTracker, NotificationsDelegate notificationsDelegate, BluetoothAdapter bluetoothAdapter, HandlerThread handlerThread, RestartProcessingQueueFeatureManager featureManager, BleAccessHelper bleAccessHelper, BleControlStatusManager bleControlStatusManager) {
        return new RestartProcessingQueue(autoFixRestartFeatureManager, tileEventAnalyticsDelegate, persistenceManager, tileBleClient, tileClock, tileBluetoothStateTracker, notificationsDelegate, bluetoothAdapter, handlerThread, featureManager, bleAccessHelper, bleControlStatusManager);
    }
}
