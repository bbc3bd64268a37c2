/*
 * Dagger factory for BleControlManager that holds one provider per constructor argument. get
 * resolves eleven providers at once and wraps the other seven in DoubleCheck.lazy. It then calls
 * newInstance, which passes everything to the constructor in its parameter order.
 */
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

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BleControlManager_Factory implements Provider {
  /**
   * The lazily used dependencies are held as raw Provider, so the compiler does not check what
   * they yield. Their element type is first checked by a cast at the point where BleControlManager
   * uses the value.
   */
  public final Provider lazyTilesDelegateProvider;
  public final Provider lazyTileRingDelegateProvider;
  public final Provider lazyRingTileHelperProvider;
  public final Provider lazyToaAlertDelegateProvider;
  /**
   * Typed providers for the eager arguments, resolved on every get.
   */
  public final Provider<BleThreadDelegate> bleThreadDelegateProvider;
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
  public final Provider lazyDisassociationManagerProvider;
  public final Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider;
  public final Provider lazyHeadsetInUseManagerProvider;
  /**
   * Executor handed to the manager for its delegate and listener hand-offs.
   */
  public final Provider<Executor> callbackExecutorProvider;
  public final Provider<TileSeenListeners> tileSeenListenersProvider;
  public final Provider lazyRestartBleManagerProvider;
  public final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  public final Provider<RestartProcessingQueueFeatureManager> restartProcessingQueueFeatureManagerProvider;
  /**
   * Supplies an ExecutorService, matching the type of the constructor's bleExecutor parameter.
   */
  public final Provider<ExecutorService> bleExecutorProvider;
  public final Provider<FocusDelegate> focusDelegateProvider;
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  public final Provider<BleStateTracker> bleStateTrackerProvider;

  /**
   * Only stores the eighteen providers; nothing is resolved until get.
   */
  public BleControlManager_Factory(Provider lazyTilesDelegateProvider, Provider lazyTileRingDelegateProvider, Provider lazyRingTileHelperProvider, Provider lazyToaAlertDelegateProvider, Provider<BleThreadDelegate> bleThreadDelegateProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider lazyDisassociationManagerProvider, Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider, Provider lazyHeadsetInUseManagerProvider, Provider<Executor> callbackExecutorProvider, Provider<TileSeenListeners> tileSeenListenersProvider, Provider lazyRestartBleManagerProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<RestartProcessingQueueFeatureManager> restartProcessingQueueFeatureManagerProvider, Provider<ExecutorService> bleExecutorProvider, Provider<FocusDelegate> focusDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<BleStateTracker> bleStateTrackerProvider) {
    this.lazyTilesDelegateProvider = lazyTilesDelegateProvider;
    this.lazyTileRingDelegateProvider = lazyTileRingDelegateProvider;
    this.lazyRingTileHelperProvider = lazyRingTileHelperProvider;
    this.lazyToaAlertDelegateProvider = lazyToaAlertDelegateProvider;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.lazyDisassociationManagerProvider = lazyDisassociationManagerProvider;
    this.activateTileBleConnectionDelegateProvider = activateTileBleConnectionDelegateProvider;
    this.lazyHeadsetInUseManagerProvider = lazyHeadsetInUseManagerProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.lazyRestartBleManagerProvider = lazyRestartBleManagerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.restartProcessingQueueFeatureManagerProvider = restartProcessingQueueFeatureManagerProvider;
    this.bleExecutorProvider = bleExecutorProvider;
    this.focusDelegateProvider = focusDelegateProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.bleStateTrackerProvider = bleStateTrackerProvider;
  }

  @Override
  public Object get() {
    // Every call resolves the eager providers again and builds fresh Lazy wrappers, so each get
    // returns a separate manager with its own empty tileAddressMap and its own cached lazies.
    // Example: two gets yield two managers whose lazy tiles delegates are requested independently.
    return newInstance(DoubleCheck.lazy(lazyTilesDelegateProvider), DoubleCheck.lazy(lazyTileRingDelegateProvider), DoubleCheck.lazy(lazyRingTileHelperProvider), DoubleCheck.lazy(lazyToaAlertDelegateProvider), bleThreadDelegateProvider.get(), bleControlStatusManagerProvider.get(), DoubleCheck.lazy(lazyDisassociationManagerProvider), activateTileBleConnectionDelegateProvider.get(), DoubleCheck.lazy(lazyHeadsetInUseManagerProvider), callbackExecutorProvider.get(), tileSeenListenersProvider.get(), DoubleCheck.lazy(lazyRestartBleManagerProvider), bluetoothAdapterProvider.get(), restartProcessingQueueFeatureManagerProvider.get(), bleExecutorProvider.get(), focusDelegateProvider.get(), appStateTrackerDelegateProvider.get(), bleStateTrackerProvider.get());
  }

  /**
   * Seven parameters are raw Lazy, so swapping two of them still compiles. Keep this order aligned
   * with the BleControlManager constructor, which is not the field order.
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
    // A straight pass-through; no argument is resolved or checked here.
    return new BleControlManager(lazyTilesDelegate, lazyTileRingDelegate, lazyRingTileHelper, lazyToaAlertDelegate, bleThreadDelegate, bleControlStatusManager, lazyDisassociationManager, activateTileBleConnectionDelegate, lazyHeadsetInUseManager, callbackExecutor, tileSeenListeners, lazyRestartBleManager, bluetoothAdapter, restartProcessingQueueFeatureManager, bleExecutor, focusDelegate, appStateTrackerDelegate, bleStateTracker);
  }
}
