/*
 * Builds ActivateTileConnectionManager objects on demand from eight Providers, one for each
 * constructor argument. The constructor and create() only store the providers. get() resolves each
 * provider in parameter order and passes the values to newInstance(), which calls the manager's
 * constructor. newInstance() can also be called directly with dependencies obtained elsewhere,
 * which skips the providers entirely.
 */
package com.garnoto.tile.ble.connect;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.gatt.TileConnectionClient;
import com.garnoto.tile.connect.ConnectionLogicFeatureManager;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class ActivateTileConnectionManager_Factory implements Factory<ActivateTileConnectionManager> {
  /**
   * ConnectionLogicFeatureManager and TileConnectionClient here resolve to the classes named by
   * this file's imports. A single-type import takes precedence over a same-named type in the
   * current package, so these are not the same-named types that factories in this package build.
   */
  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;
  public final Provider<TileConnectionClient> tileConnectionClientProvider;
  public final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  /**
   * The outer Provider is resolved in get(), but its value is itself a provider of an Observable
   * of scan-event lists. The manager therefore receives that inner provider, not an Observable
   * already taken from it.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider;
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
  public final Provider<Handler> handlerProvider;
  public final Provider<RemoteLogging> remoteLoggingProvider;
  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * Only stores references and calls none of the providers, so no dependency is created, and no
   * provider failure can surface, until get() runs.
   */
  public ActivateTileConnectionManager_Factory(Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider, Provider<TileConnectionClient> tileConnectionClientProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<Handler> handlerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<TileSchedulers> tileSchedulersProvider) {
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
    this.tileConnectionClientProvider = tileConnectionClientProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.scanEventsProvider = scanEventsProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.handlerProvider = handlerProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  public static ActivateTileConnectionManager_Factory create(
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider, Provider<TileConnectionClient> tileConnectionClientProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<Handler> handlerProvider, Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    return new ActivateTileConnectionManager_Factory(connectionLogicFeatureManagerProvider, tileConnectionClientProvider, bluetoothAdapterProvider, scanEventsProvider, bleControlStatusManagerProvider, handlerProvider, remoteLoggingProvider, tileSchedulersProvider);
  }

  /**
   * Takes already-resolved values, so a caller with its own instances can build a manager without
   * wrapping them in providers.
   */
  public static ActivateTileConnectionManager newInstance(ConnectionLogicFeatureManager connectionLogicFeatureManager,
      TileConnectionClient tileConnectionClient, BluetoothAdapter bluetoothAdapter,
      com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>> scanEvents, BleControlStatusManager bleControlStatusManager,
      Handler handler, RemoteLogging remoteLogging, TileSchedulers tileSchedulers) {
    return new ActivateTileConnectionManager(connectionLogicFeatureManager, tileConnectionClient, bluetoothAdapter, scanEvents, bleControlStatusManager, handler, remoteLogging, tileSchedulers);
  }

  /**
   * Every call resolves all eight providers again and constructs a new manager; whether the
   * dependencies are shared between calls depends on how each Provider is bound. Java evaluates
   * arguments left to right, so the providers are asked in parameter order. An exception from one
   * stops the later ones from being asked, and no manager is built.
   */
  @Override
  public ActivateTileConnectionManager get() {
    return newInstance(connectionLogicFeatureManagerProvider.get(), tileConnectionClientProvider.get(), bluetoothAdapterProvider.get(), scanEventsProvider.get(), bleControlStatusManagerProvider.get(), handlerProvider.get(), remoteLoggingProvider.get(), tileSchedulersProvider.get());
  }
}
