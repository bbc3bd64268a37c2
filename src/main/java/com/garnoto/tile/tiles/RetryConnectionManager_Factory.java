/*
 * Builds RetryConnectionManager instances from a BleControlStatusManager provider. get resolves
 * the provider and calls newInstance each time, so every call yields a new manager with its own
 * empty retry map.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.ble.BleControlStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryConnectionManager_Factory implements Factory<RetryConnectionManager> {
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  public RetryConnectionManager_Factory(
      Provider<BleControlStatusManager> bleControlStatusManagerProvider) {
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
  }

  @Override
  public RetryConnectionManager get() {
    // Two get calls give two managers whose retry maps are not shared.
    return newInstance(bleControlStatusManagerProvider.get());
  }

  public static RetryConnectionManager_Factory create(
      Provider<BleControlStatusManager> bleControlStatusManagerProvider) {
    return new RetryConnectionManager_Factory(bleControlStatusManagerProvider);
  }

  public static RetryConnectionManager newInstance(
      BleControlStatusManager bleControlStatusManager) {
    return new RetryConnectionManager(bleControlStatusManager);
  }
}
