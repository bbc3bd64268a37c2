/*
 * Sets the two injected fields of a TileBleReceiver from providers, for Dagger members injection.
 * create wraps the providers, and injectMembers fetches one value from each. It writes them
 * through the static helpers, which assign the receiver's fields directly, so those fields must be
 * visible from this package.
 */
package com.garnoto.tile.ble;

import javax.inject.Provider;
import com.garnoto.tile.restartblestack.RestartBleManager;

import dagger.MembersInjector;

public final class TileBleReceiver_MembersInjector implements MembersInjector<TileBleReceiver> {
  private final Provider<TileBleClient> tileBleClientProvider;
  private final Provider<RestartBleManager> restartBleManagerProvider;

  public TileBleReceiver_MembersInjector(Provider<TileBleClient> tileBleClientProvider, Provider<RestartBleManager> restartBleManagerProvider) {
    this.tileBleClientProvider = tileBleClientProvider;
    this.restartBleManagerProvider = restartBleManagerProvider;
  }

  public static MembersInjector<TileBleReceiver> create(Provider<TileBleClient> tileBleClientProvider, Provider<RestartBleManager> restartBleManagerProvider) {
    return new TileBleReceiver_MembersInjector(tileBleClientProvider, restartBleManagerProvider);
  }

  /**
   * Each call fetches fresh values from both providers and sets the client before the restart
   * manager.
   */
  @Override
  public void injectMembers(TileBleReceiver instance) {
    injectTileBleClient(instance, tileBleClientProvider.get());
    injectRestartBleManager(instance, restartBleManagerProvider.get());
  }

  public static void injectTileBleClient(TileBleReceiver instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  public static void injectRestartBleManager(TileBleReceiver instance,
      RestartBleManager restartBleManager) {
    instance.restartBleManager = restartBleManager;
  }
}
