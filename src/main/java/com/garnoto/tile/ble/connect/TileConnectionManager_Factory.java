/*
 * Builds TileConnectionManager from five Providers: ConnectionLogicFeatureManager,
 * ConnectionPriorities, TileConnectionClient, the BluetoothAdapter and schedulers. All except the
 * adapter and schedulers are same-package types built by the factories beside this one. The
 * constructor and create() only store the providers. get() resolves them in constructor order and
 * passes the values to newInstance().
 */
package com.garnoto.tile.ble.connect;

import android.bluetooth.BluetoothAdapter;

import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileConnectionManager_Factory implements Factory<TileConnectionManager> {
  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;
  public final Provider<ConnectionPriorities> connectionPrioritiesProvider;
  public final Provider<TileConnectionClient> tileConnectionClientProvider;
  public final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * Keeps the providers unresolved, so no BluetoothAdapter is requested until get() runs.
   */
  public TileConnectionManager_Factory(Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider,
      Provider<ConnectionPriorities> connectionPrioritiesProvider, Provider<TileConnectionClient> tileConnectionClientProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<TileSchedulers> tileSchedulersProvider) {
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
    this.connectionPrioritiesProvider = connectionPrioritiesProvider;
    this.tileConnectionClientProvider = tileConnectionClientProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  public static TileConnectionManager_Factory create(
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider, Provider<ConnectionPriorities> connectionPrioritiesProvider,
      Provider<TileConnectionClient> tileConnectionClientProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    return new TileConnectionManager_Factory(connectionLogicFeatureManagerProvider, connectionPrioritiesProvider, tileConnectionClientProvider, bluetoothAdapterProvider, tileSchedulersProvider);
  }

  /**
   * Builds the manager directly from resolved values, without providers.
   */
  public static TileConnectionManager newInstance(ConnectionLogicFeatureManager connectionLogicFeatureManager,
      ConnectionPriorities connectionPriorities, TileConnectionClient tileConnectionClient, BluetoothAdapter bluetoothAdapter,
      TileSchedulers tileSchedulers) {
    return new TileConnectionManager(connectionLogicFeatureManager, connectionPriorities, tileConnectionClient, bluetoothAdapter, tileSchedulers);
  }

  /**
   * Each call resolves all five providers left to right and returns a new manager. Resolving the
   * priorities and client providers may in turn build their own dependency graphs if those
   * providers are not scoped.
   */
  @Override
  public TileConnectionManager get() {
    return newInstance(connectionLogicFeatureManagerProvider.get(), connectionPrioritiesProvider.get(), tileConnectionClientProvider.get(), bluetoothAdapterProvider.get(), tileSchedulersProvider.get());
  }
}
