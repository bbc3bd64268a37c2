/*
 * Fills three fields of a NuxBrandSelectActivity, a BleAccessHelper, a
 * TurnKeyCompatibleDeviceFragmentFactory and a NuxPermissionsLauncher, from Providers captured at
 * construction. injectMembers fetches one value from each per call, in that order. Each value is
 * written through the matching static setter, which other code can also call to set one field.
 */
package com.garnoto.tile.nux.product;

import javax.inject.Provider;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory;
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

public final class NuxBrandSelectActivity_MembersInjector implements MembersInjector<NuxBrandSelectActivity> {
  private final Provider<BleAccessHelper> bleAccessHelperProvider;
  private final Provider<TurnKeyCompatibleDeviceFragmentFactory> turnKeyCompatibleDeviceFragmentFactoryProvider;
  /**
   * The launcher type here is imported from com.garnoto.tile.nux.permissions. That is a different
   * package from the NuxPermissionsLauncher that NuxLogInActivity's injector requests, so the two
   * bindings are separate.
   */
  private final Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider;

  public NuxBrandSelectActivity_MembersInjector(Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TurnKeyCompatibleDeviceFragmentFactory> turnKeyCompatibleDeviceFragmentFactoryProvider, Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.turnKeyCompatibleDeviceFragmentFactoryProvider = turnKeyCompatibleDeviceFragmentFactoryProvider;
    this.nuxPermissionsLauncherProvider = nuxPermissionsLauncherProvider;
  }

  public static MembersInjector<NuxBrandSelectActivity> create(Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TurnKeyCompatibleDeviceFragmentFactory> turnKeyCompatibleDeviceFragmentFactoryProvider, Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    return new NuxBrandSelectActivity_MembersInjector(bleAccessHelperProvider, turnKeyCompatibleDeviceFragmentFactoryProvider, nuxPermissionsLauncherProvider);
  }

  @Override
  public void injectMembers(NuxBrandSelectActivity instance) {
    // If a get() on these three lines throws, injection stops there and the later fields keep
    // their earlier values.
    injectBleAccessHelper(instance, bleAccessHelperProvider.get());
    injectTurnKeyCompatibleDeviceFragmentFactory(instance, turnKeyCompatibleDeviceFragmentFactoryProvider.get());
    injectNuxPermissionsLauncher(instance, nuxPermissionsLauncherProvider.get());
  }

  public static void injectBleAccessHelper(NuxBrandSelectActivity instance,
      BleAccessHelper bleAccessHelper) {
    instance.bleAccessHelper = bleAccessHelper;
  }

  public static void injectTurnKeyCompatibleDeviceFragmentFactory(
      NuxBrandSelectActivity instance,
      TurnKeyCompatibleDeviceFragmentFactory turnKeyCompatibleDeviceFragmentFactory) {
    // A plain assignment with no null check. The field must be visible in this package for the
    // write to compile.
    instance.turnKeyCompatibleDeviceFragmentFactory = turnKeyCompatibleDeviceFragmentFactory;
  }

  public static void injectNuxPermissionsLauncher(NuxBrandSelectActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
