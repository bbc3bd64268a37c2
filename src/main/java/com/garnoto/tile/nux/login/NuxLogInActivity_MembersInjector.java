package com.garnoto.tile.nux.login;

import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

/**
 * Writes the permissions launcher straight into NuxLogInActivity's field, which must stay visible
 * to this package.
 */
public final class NuxLogInActivity_MembersInjector implements MembersInjector<NuxLogInActivity> {
  public static void injectNuxPermissionsLauncher(NuxLogInActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
