package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;

/**
 * Sets the activity's fields after it is constructed, so the constructor must not use them.
 */
public final class TurnKeyNuxActivity_MembersInjector implements MembersInjector<TurnKeyNuxActivity> {
  public static void injectTilesDelegate(TurnKeyNuxActivity instance,
      TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectNuxPostActivationManager(TurnKeyNuxActivity instance,
      NuxPostActivationManager nuxPostActivationManager) {
    instance.nuxPostActivationManager = nuxPostActivationManager;
  }

  public static void injectLeftBehindLauncher(TurnKeyNuxActivity instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  /**
   * Only stores the client; this class neither creates nor releases it.
   */
  public static void injectTileBleClient(TurnKeyNuxActivity instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }
}
