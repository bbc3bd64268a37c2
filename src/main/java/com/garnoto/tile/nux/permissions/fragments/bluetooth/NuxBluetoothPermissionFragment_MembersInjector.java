/*
 * Injects one NuxBluetoothPermissionPresenter into a NuxBluetoothPermissionFragment. The Provider
 * is stored at construction and consulted only when injectMembers runs, not earlier.
 */
package com.garnoto.tile.nux.permissions.fragments.bluetooth;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxBluetoothPermissionFragment_MembersInjector implements MembersInjector<NuxBluetoothPermissionFragment> {
  private final Provider<NuxBluetoothPermissionPresenter> nuxBluetoothPermissionPresenterProvider;

  public NuxBluetoothPermissionFragment_MembersInjector(Provider<NuxBluetoothPermissionPresenter> nuxBluetoothPermissionPresenterProvider) {
    this.nuxBluetoothPermissionPresenterProvider = nuxBluetoothPermissionPresenterProvider;
  }

  public static MembersInjector<NuxBluetoothPermissionFragment> create(Provider<NuxBluetoothPermissionPresenter> nuxBluetoothPermissionPresenterProvider) {
    return new NuxBluetoothPermissionFragment_MembersInjector(nuxBluetoothPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(NuxBluetoothPermissionFragment instance) {
    // Each call asks the provider again, so whether a repeat injection gets the same presenter
    // object depends on how its binding is scoped, not on this class.
    injectNuxBluetoothPermissionPresenter(instance, nuxBluetoothPermissionPresenterProvider.get());
  }

  public static void injectNuxBluetoothPermissionPresenter(NuxBluetoothPermissionFragment instance,
      NuxBluetoothPermissionPresenter nuxBluetoothPermissionPresenter) {
    // Overwrites any presenter already in the field.
    instance.nuxBluetoothPermissionPresenter = nuxBluetoothPermissionPresenter;
  }
}
