/*
 * Builds TileBleFoundDeviceConnectionManager instances for Dagger from four providers, one per
 * constructor argument. create only wraps the providers. get pulls one value from each provider in
 * constructor order and hands them to newInstance. newInstance calls the constructor directly, so
 * other code can also build the manager from ready values without providers.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileBleFoundDeviceConnectionManager_Factory implements Factory<TileBleFoundDeviceConnectionManager> {
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  public final Provider<ActivateTileBleConnectionDelegate> activateConnectionDelegateProvider;

  public final Provider<TileBleConnectionDelegate> connectionDelegateProvider;

  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

  public TileBleFoundDeviceConnectionManager_Factory(
      Provider<BleControlStatusManager> bleControlStatusManagerProvider,
      Provider<ActivateTileBleConnectionDelegate> activateConnectionDelegateProvider,
      Provider<TileBleConnectionDelegate> connectionDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.activateConnectionDelegateProvider = activateConnectionDelegateProvider;
    this.connectionDelegateProvider = connectionDelegateProvider;
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
  }

  /**
   * Every call asks each provider again, so a new manager is built per call. That manager holds
   * whatever each provider returns at that moment; whether that object is shared or fresh depends
   * on the provider.
   */
  @Override
  public TileBleFoundDeviceConnectionManager get() {
    return newInstance(
        bleControlStatusManagerProvider.get(),
        activateConnectionDelegateProvider.get(),
        connectionDelegateProvider.get(),
        connectionLogicFeatureManagerProvider.get());
  }

  /**
   * Only stores the providers. None is invoked until get runs, so creating the factory does no
   * dependency work.
   */
  public static TileBleFoundDeviceConnectionManager_Factory create(
      Provider<BleControlStatusManager> bleControlStatusManagerProvider,
      Provider<ActivateTileBleConnectionDelegate> activateConnectionDelegateProvider,
      Provider<TileBleConnectionDelegate> connectionDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    return new TileBleFoundDeviceConnectionManager_Factory(bleControlStatusManagerProvider, activateConnectionDelegateProvider, connectionDelegateProvider, connectionLogicFeatureManagerProvider);
  }

  /**
   * Argument order must match the manager's constructor: status manager, activation delegate,
   * connection delegate, then feature manager.
   */
  public static TileBleFoundDeviceConnectionManager newInstance(
      BleControlStatusManager bleControlStatusManager,
      ActivateTileBleConnectionDelegate activateConnectionDelegate,
      TileBleConnectionDelegate connectionDelegate,
      ConnectionLogicFeatureManager connectionLogicFeatureManager) {
    return new TileBleFoundDeviceConnectionManager(bleControlStatusManager, activateConnectionDelegate, connectionDelegate, connectionLogicFeatureManager);
  }
}
