/*
 * Fills the public fields of an already constructed ConnectToUserTilesJob from three Providers.
 * injectMembers() resolves each provider once per call, in the order BleAccessHelper,
 * TileBleClient, Context. It hands each value to a static setter that assigns the field directly,
 * and each setter can also be used on its own to set one field.
 */
package com.garnoto.tile.ble.connect;

import javax.inject.Provider;
import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.TileBleClient;

import dagger.MembersInjector;

public final class ConnectToUserTilesJob_MembersInjector implements MembersInjector<ConnectToUserTilesJob> {
  private final Provider<BleAccessHelper> bleAccessHelperProvider;
  private final Provider<TileBleClient> tileBleClientProvider;
  private final Provider<Context> contextProvider;

  public ConnectToUserTilesJob_MembersInjector(Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TileBleClient> tileBleClientProvider, Provider<Context> contextProvider) {
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConnectToUserTilesJob> create(Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TileBleClient> tileBleClientProvider, Provider<Context> contextProvider) {
    return new ConnectToUserTilesJob_MembersInjector(bleAccessHelperProvider, tileBleClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(ConnectToUserTilesJob instance) {
    injectBleAccessHelper(instance, bleAccessHelperProvider.get());
    injectTileBleClient(instance, tileBleClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBleAccessHelper(ConnectToUserTilesJob instance,
      BleAccessHelper bleAccessHelper) {
    instance.bleAccessHelper = bleAccessHelper;
  }

  public static void injectTileBleClient(ConnectToUserTilesJob instance,
      TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  public static void injectContext(ConnectToUserTilesJob instance, Context context) {
    instance.context = context;
  }

}
