/*
 * Builds BleStateManager instances for Dagger. Each call to get() takes a
 * TileBluetoothStateTracker and a TileConnectionTracker from their providers and passes them to
 * the constructor. The static create method wraps both providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.garnoto.tile.trackers.TileConnectionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleStateManager_Factory implements Factory<BleStateManager> {
  private final Provider<TileBluetoothStateTracker> bluetoothStateTrackerProvider;

  private final Provider<TileConnectionTracker> connectionTrackerProvider;

  public BleStateManager_Factory(
      Provider<TileBluetoothStateTracker> bluetoothStateTrackerProvider,
      Provider<TileConnectionTracker> connectionTrackerProvider) {
    this.bluetoothStateTrackerProvider = bluetoothStateTrackerProvider;
    this.connectionTrackerProvider = connectionTrackerProvider;
  }

  @Override
  public BleStateManager get() {
    // Unlike the feature manager factories here, this one has no members injector. The instance is
    // returned exactly as constructed.
    return new BleStateManager(bluetoothStateTrackerProvider.get(), connectionTrackerProvider.get());
  }

  public static Factory<BleStateManager> create(
      Provider<TileBluetoothStateTracker> bluetoothStateTrackerProvider,
      Provider<TileConnectionTracker> connectionTrackerProvider) {
    return new BleStateManager_Factory(bluetoothStateTrackerProvider, connectionTrackerProvider);
  }
}
