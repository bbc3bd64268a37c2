package com.garnoto.tile.ble;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager;
import com.pelsaza.android.ble.scan.utils.BleStateTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class BleControlManager_Factory implements Provider {
  /**
   * The raw Lazy arguments pass unchecked, so a mismatched element type surfaces only at get().
   * Several Lazy parameters share a type, so a swapped position compiles; keep this order matching
   * the constructor, with callbackExecutor tenth and bleExecutor fifteenth.
   */
  public static BleControlManager newInstance(Lazy lazyTilesDelegate,
      Lazy lazyTileRingDelegate, Lazy lazyRingTileHelper,
      Lazy lazyToaAlertDelegate, BleThreadDelegate bleThreadDelegate,
      BleControlStatusManager bleControlStatusManager,
      Lazy lazyDisassociationManager,
      ActivateTileBleConnectionDelegate activateTileBleConnectionDelegate,
      Lazy lazyHeadsetInUseManager, Executor callbackExecutor,
      TileSeenListeners tileSeenListeners, Lazy lazyRestartBleManager,
      BluetoothAdapter bluetoothAdapter,
      RestartProcessingQueueFeatureManager restartProcessingQueueFeatureManager,
      ExecutorService bleExecutor, FocusDelegate focusDelegate,
      AppStateTrackerDelegate appStateTrackerDelegate, BleStateTracker bleStateTracker) {
    return new BleControlManager(lazyTilesDelegate, lazyTileRingDelegate, lazyRingTileHelper, lazyToaAlertDelegate, bleThreadDelegate, bleControlStatusManager, lazyDisassociationManager, activateTileBleConnectionDelegate, lazyHeadsetInUseManager, callbackExecutor, tileSeenListeners, lazyRestartBleManager, bluetoothAdapter, restartProcessingQueueFeatureManager, bleExecutor, focusDelegate, appStateTrackerDelegate, bleStateTracker);
  }
}
