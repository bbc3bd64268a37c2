/*
 * Sets a NuxSignUpActivity's nuxPermissionsLauncher from one Provider, calling get() afresh on
 * each injectMembers call.
 */
package com.garnoto.tile.nux.signup;

import javax.inject.Provider;
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

public final class NuxSignUpActivity_MembersInjector implements MembersInjector<NuxSignUpActivity> {
  /**
   * Requests the NuxPermissionsLauncher from com.garnoto.tile.nux.permissions, the same type
   * NuxBrandSelectActivity's injector uses, not the one in com.pelsaza.core.permissions.
   */
  private final Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider;

  public NuxSignUpActivity_MembersInjector(Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    this.nuxPermissionsLauncherProvider = nuxPermissionsLauncherProvider;
  }

  public static MembersInjector<NuxSignUpActivity> create(Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    return new NuxSignUpActivity_MembersInjector(nuxPermissionsLauncherProvider);
  }

  @Override
  public void injectMembers(NuxSignUpActivity instance) {
    injectNuxPermissionsLauncher(instance, nuxPermissionsLauncherProvider.get());
  }

  public static void injectNuxPermissionsLauncher(NuxSignUpActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    // There is no null check; the argument is stored as given.
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
