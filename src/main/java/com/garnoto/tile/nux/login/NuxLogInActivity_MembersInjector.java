/*
 * Sets the nuxPermissionsLauncher field of a NuxLogInActivity from a single Provider, fetching a
 * new value through get() on each injectMembers call.
 */
package com.garnoto.tile.nux.login;

import javax.inject.Provider;
import com.pelsaza.core.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

public final class NuxLogInActivity_MembersInjector implements MembersInjector<NuxLogInActivity> {
  private final Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider;

  public NuxLogInActivity_MembersInjector(Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    this.nuxPermissionsLauncherProvider = nuxPermissionsLauncherProvider;
  }

  public static MembersInjector<NuxLogInActivity> create(Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider) {
    return new NuxLogInActivity_MembersInjector(nuxPermissionsLauncherProvider);
  }

  @Override
  public void injectMembers(NuxLogInActivity instance) {
    injectNuxPermissionsLauncher(instance, nuxPermissionsLauncherProvider.get());
  }

  public static void injectNuxPermissionsLauncher(NuxLogInActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    // The launcher type here is the one imported from com.pelsaza.core.permissions, so the binding
    // requested is for that type and not for a same-named class in another package.
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
