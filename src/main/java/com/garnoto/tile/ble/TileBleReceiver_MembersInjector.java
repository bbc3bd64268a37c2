package com.garnoto.tile.ble;

import com.garnoto.tile.restartblestack.RestartBleManager;

import dagger.MembersInjector;

/**
 * Field injection assigns both fields directly, so they must stay non-private in TileBleReceiver.
 */
public final class TileBleReceiver_MembersInjector implements MembersInjector<TileBleReceiver> {
  public static void injectTileBleClient(TileBleReceiver instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  public static void injectRestartBleManager(TileBleReceiver instance,
      RestartBleManager restartBleManager) {
    instance.restartBleManager = restartBleManager;
  }
}
