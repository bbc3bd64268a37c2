package com.garnoto.tile.nux.permissions.fragments.bluetooth;

import dagger.MembersInjector;

/**
 * Plain field write of the presenter; renaming or privatizing that field in the fragment breaks
 * this setter.
 */
public final class NuxBluetoothPermissionFragment_MembersInjector implements MembersInjector<NuxBluetoothPermissionFragment> {
  public static void injectNuxBluetoothPermissionPresenter(NuxBluetoothPermissionFragment instance,
      NuxBluetoothPermissionPresenter nuxBluetoothPermissionPresenter) {
    instance.nuxBluetoothPermissionPresenter = nuxBluetoothPermissionPresenter;
  }
}
