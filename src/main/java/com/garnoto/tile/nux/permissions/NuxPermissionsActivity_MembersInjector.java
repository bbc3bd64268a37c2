package com.garnoto.tile.nux.permissions;

import dagger.MembersInjector;

/**
 * Writes the navigator into NuxPermissionsActivity's field, which must stay non-private.
 */
public final class NuxPermissionsActivity_MembersInjector implements MembersInjector<NuxPermissionsActivity> {
  public static void injectNuxPermissionsNavigator(NuxPermissionsActivity instance,
      NuxPermissionsNavigator nuxPermissionsNavigator) {
    instance.nuxPermissionsNavigator = nuxPermissionsNavigator;
  }
}
