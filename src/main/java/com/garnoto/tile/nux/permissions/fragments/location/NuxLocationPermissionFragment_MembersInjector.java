package com.garnoto.tile.nux.permissions.fragments.location;

import com.garnoto.tile.location.LocationSystemPermissionHelper;

import dagger.MembersInjector;

/**
 * Fills the fragment's two fields independently. Neither setter reads the other's field, so their
 * order does not matter.
 */
public final class NuxLocationPermissionFragment_MembersInjector implements MembersInjector<NuxLocationPermissionFragment> {
  public static void injectLocationSystemPermissionHelper(NuxLocationPermissionFragment instance,
      LocationSystemPermissionHelper locationSystemPermissionHelper) {
    instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
  }

  public static void injectNuxLocationPermissionPresenter(NuxLocationPermissionFragment instance,
      NuxLocationPermissionPresenter nuxLocationPermissionPresenter) {
    instance.nuxLocationPermissionPresenter = nuxLocationPermissionPresenter;
  }
}
