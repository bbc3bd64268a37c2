package com.garnoto.tile.lir;

import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;

import dagger.MembersInjector;

/**
 * Two independent direct field writes. Neither checks its argument or depends on the other.
 */
public final class LirSetUpFragment_MembersInjector implements MembersInjector<LirSetUpFragment> {
  public static void injectPresenter(LirSetUpFragment instance, LirSetUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionHelper(LirSetUpFragment instance,
      AndroidSystemPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
