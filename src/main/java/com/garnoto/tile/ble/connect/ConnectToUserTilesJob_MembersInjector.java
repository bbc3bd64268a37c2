package com.garnoto.tile.ble.connect;

import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.TileBleClient;

import dagger.MembersInjector;

/**
 * Assigns the job's fields directly, so those fields must stay non-final and visible from this
 * package.
 */
public final class ConnectToUserTilesJob_MembersInjector implements MembersInjector<ConnectToUserTilesJob> {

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
