package com.garnoto.tile.nux.product;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory;
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

/**
 * Fills three separate fields on NuxBrandSelectActivity. No setter depends on another, so any call
 * order gives the same result.
 */
public final class NuxBrandSelectActivity_MembersInjector implements MembersInjector<NuxBrandSelectActivity> {
  public static void injectBleAccessHelper(NuxBrandSelectActivity instance,
      BleAccessHelper bleAccessHelper) {
    instance.bleAccessHelper = bleAccessHelper;
  }

  public static void injectTurnKeyCompatibleDeviceFragmentFactory(
      NuxBrandSelectActivity instance,
      TurnKeyCompatibleDeviceFragmentFactory turnKeyCompatibleDeviceFragmentFactory) {
    instance.turnKeyCompatibleDeviceFragmentFactory = turnKeyCompatibleDeviceFragmentFactory;
  }

  public static void injectNuxPermissionsLauncher(NuxBrandSelectActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
