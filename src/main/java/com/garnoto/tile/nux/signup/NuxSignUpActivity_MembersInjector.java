package com.garnoto.tile.nux.signup;

import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

/**
 * Writes the permissions launcher straight into NuxSignUpActivity's field, which must stay visible
 * to this package.
 */
public final class NuxSignUpActivity_MembersInjector implements MembersInjector<NuxSignUpActivity> {
  public static void injectNuxPermissionsLauncher(NuxSignUpActivity instance,
      NuxPermissionsLauncher nuxPermissionsLauncher) {
    instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
  }
}
