/*
 * Dagger factory that constructs a new TileScanResultEventsHandler on each get() from nine
 * providers. The coordinator provider is wrapped in DoubleCheck.lazy, so the coordinator is
 * resolved on the handler's first Lazy.get() and reused by that handler afterwards. All other
 * dependencies, including the feature manager whose flag the handler reads in its constructor, are
 * resolved eagerly during get(). The returned handler has no scan callback yet; it stays null
 * until setScanCallback is called on it.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.ble.improved.ConnectAndScanCoordinator;
import com.garnoto.tile.responsibilities.BleThreadDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileScanResultEventsHandler_Factory implements Factory<TileScanResultEventsHandler> {
  private final Provider<TileBleFoundDeviceConnectionManager> foundDeviceConnectionManagerProvider;

  private final Provider<TileSeenListeners> seenListenersProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BleThreadDelegate> threadDelegateProvider;

  private final Provider<BleControlStatusManager> controlStatusManagerProvider;

  private final Provider<TileBleScanMode> scanModeProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ImprovedBleRefactorFeatureManager> featureManagerProvider;

  /**
   * Kept as a plain Provider and turned into a Lazy inside get(), not here.
   */
  private final Provider<ConnectAndScanCoordinator> coordinatorProvider;

  public TileScanResultEventsHandler_Factory(
      Provider<TileBleFoundDeviceConnectionManager> foundDeviceConnectionManagerProvider,
      Provider<TileSeenListeners> seenListenersProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BleThreadDelegate> threadDelegateProvider,
      Provider<BleControlStatusManager> controlStatusManagerProvider,
      Provider<TileBleScanMode> scanModeProvider,
      Provider<Executor> executorProvider,
      Provider<ImprovedBleRefactorFeatureManager> featureManagerProvider,
      Provider<ConnectAndScanCoordinator> coordinatorProvider) {
    this.foundDeviceConnectionManagerProvider = foundDeviceConnectionManagerProvider;
    this.seenListenersProvider = seenListenersProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.threadDelegateProvider = threadDelegateProvider;
    this.controlStatusManagerProvider = controlStatusManagerProvider;
    this.scanModeProvider = scanModeProvider;
    this.executorProvider = executorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TileScanResultEventsHandler get() {
    // A fresh DoubleCheck is made per call, so the memoized coordinator is per handler, not shared
    // across handlers built by this factory. Arguments follow constructor order, with the executor
    // before the feature manager and the Lazy last.
    return new TileScanResultEventsHandler(foundDeviceConnectionManagerProvider.get(), seenListenersProvider.get(), bluetoothAdapterProvider.get(), threadDelegateProvider.get(), controlStatusManagerProvider.get(), scanModeProvider.get(), executorProvider.get(), featureManagerProvider.get(), DoubleCheck.lazy(coordinatorProvider));
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static Factory<TileScanResultEventsHandler> create(
      Provider<TileBleFoundDeviceConnectionManager> foundDeviceConnectionManagerProvider,
      Provider<TileSeenListeners> seenListenersProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BleThreadDelegate> threadDelegateProvider,
      Provider<BleControlStatusManager> controlStatusManagerProvider,
      Provider<TileBleScanMode> scanModeProvider,
      Provider<Executor> executorProvider,
      Provider<ImprovedBleRefactorFeatureManager> featureManagerProvider,
      Provider<ConnectAndScanCoordinator> coordinatorProvider) {
    return new TileScanResultEventsHandler_Factory(foundDeviceConnectionManagerProvider, seenListenersProvider, bluetoothAdapterProvider, threadDelegateProvider, controlStatusManagerProvider, scanModeProvider, executorProvider, featureManagerProvider, coordinatorProvider);
  }
}
