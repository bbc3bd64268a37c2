/*
 * Supplies a NuxPermissionsActivity with a NuxPermissionsNavigator, fetched from one Provider each
 * time injectMembers runs and stored through the static setter.
 */
package com.garnoto.tile.nux.permissions;

import javax.inject.Provider;
import com.pelsaza.core.permissions.NuxPermissionsNavigator;
import dagger.MembersInjector;

public final class NuxPermissionsActivity_MembersInjector implements MembersInjector<NuxPermissionsActivity> {
  /**
   * The type is imported from com.pelsaza.core.permissions, so the binding requested is for that
   * type.
   */
  private final Provider<NuxPermissionsNavigator> nuxPermissionsNavigatorProvider;

  public NuxPermissionsActivity_MembersInjector(Provider<NuxPermissionsNavigator> nuxPermissionsNavigatorProvider) {
    this.nuxPermissionsNavigatorProvider = nuxPermissionsNavigatorProvider;
  }

  public static MembersInjector<NuxPermissionsActivity> create(Provider<NuxPermissionsNavigator> nuxPermissionsNavigatorProvider) {
    return new NuxPermissionsActivity_MembersInjector(nuxPermissionsNavigatorProvider);
  }

  @Override
  public void injectMembers(NuxPermissionsActivity instance) {
    injectNuxPermissionsNavigator(instance, nuxPermissionsNavigatorProvider.get());
  }

  public static void injectNuxPermissionsNavigator(NuxPermissionsActivity instance,
      NuxPermissionsNavigator nuxPermissionsNavigator) {
    // The value lands in the field named navigator; the setter's name follows the type, not the
    // field.
    instance.navigator = nuxPermissionsNavigator;
  }
}
