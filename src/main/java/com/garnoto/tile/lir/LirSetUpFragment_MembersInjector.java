/*
 * Supplies a LirSetUpFragment with its LirSetUpPresenter and an AndroidSystemPermissionHelper,
 * each from its own provider fixed at construction. injectMembers sets both through the two static
 * setters, which can also be called one at a time.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;

import dagger.MembersInjector;

public final class LirSetUpFragment_MembersInjector implements MembersInjector<LirSetUpFragment> {
  private final Provider<LirSetUpPresenter> presenterProvider;
  private final Provider<AndroidSystemPermissionHelper> permissionHelperProvider;

  public LirSetUpFragment_MembersInjector(Provider<LirSetUpPresenter> presenterProvider, Provider<AndroidSystemPermissionHelper> permissionHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<LirSetUpFragment> create(Provider<LirSetUpPresenter> presenterProvider, Provider<AndroidSystemPermissionHelper> permissionHelperProvider) {
    return new LirSetUpFragment_MembersInjector(presenterProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(LirSetUpFragment instance) {
    // The presenter is set before the permission helper. If the helper's provider throws, the
    // presenter has already been replaced.
    injectPresenter(instance, presenterProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectPresenter(LirSetUpFragment instance, LirSetUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionHelper(LirSetUpFragment instance,
      AndroidSystemPermissionHelper permissionHelper) {
    // The helper is stored as given; no permission is checked or requested here.
    instance.permissionHelper = permissionHelper;
  }
}
