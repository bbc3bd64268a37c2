/*
 * Fills two fields of a NuxLocationPermissionFragment, a LocationSystemPermissionHelper and a
 * NuxLocationPermissionPresenter, each from its own Provider. injectMembers sets the helper before
 * the presenter. Each static setter can also be called alone to set one field.
 */
package com.garnoto.tile.nux.permissions.fragments.location;

import javax.inject.Provider;
import com.garnoto.tile.location.LocationSystemPermissionHelper;

import dagger.MembersInjector;

public final class NuxLocationPermissionFragment_MembersInjector implements MembersInjector<NuxLocationPermissionFragment> {
  /**
   * This helper type comes from com.garnoto.tile.location. Its binding is therefore separate from
   * the LocationSystemPermissionHelper in com.pelsaza.core.permissions that
   * DetailsBannerControllerFragment's injector requests.
   */
  private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
  private final Provider<NuxLocationPermissionPresenter> nuxLocationPermissionPresenterProvider;

  public NuxLocationPermissionFragment_MembersInjector(Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<NuxLocationPermissionPresenter> nuxLocationPermissionPresenterProvider) {
    this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
    this.nuxLocationPermissionPresenterProvider = nuxLocationPermissionPresenterProvider;
  }

  public static MembersInjector<NuxLocationPermissionFragment> create(Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<NuxLocationPermissionPresenter> nuxLocationPermissionPresenterProvider) {
    return new NuxLocationPermissionFragment_MembersInjector(locationSystemPermissionHelperProvider, nuxLocationPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(NuxLocationPermissionFragment instance) {
    // If fetching the helper throws, the presenter provider is never called and the presenter
    // field stays as it was.
    injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
    injectNuxLocationPermissionPresenter(instance, nuxLocationPermissionPresenterProvider.get());
  }

  public static void injectLocationSystemPermissionHelper(NuxLocationPermissionFragment instance,
      LocationSystemPermissionHelper locationSystemPermissionHelper) {
    instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
  }

  public static void injectNuxLocationPermissionPresenter(NuxLocationPermissionFragment instance,
      NuxLocationPermissionPresenter nuxLocationPermissionPresenter) {
    // There is no null check; a null argument is stored as is.
    instance.nuxLocationPermissionPresenter = nuxLocationPermissionPresenter;
  }
}
