/*
 * Sets CarTileGridAdapter's shareFeatureManager field from a provider. The adapter's constructor
 * starts this through the app component. The provider is asked on each injection, and a null
 * instance is rejected with a NullPointerException.
 */
package com.garnoto.tile.adapters;

import com.garnoto.tile.share.ShareFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarTileGridAdapter_MembersInjector implements MembersInjector<CarTileGridAdapter> {
  private final Provider<ShareFeatureManager> shareFeatureManagerProvider;

  public CarTileGridAdapter_MembersInjector(Provider<ShareFeatureManager> shareFeatureManagerProvider) {
    this.shareFeatureManagerProvider = shareFeatureManagerProvider;
  }

  public static MembersInjector<CarTileGridAdapter> create(Provider<ShareFeatureManager> shareFeatureManagerProvider) {
    return new CarTileGridAdapter_MembersInjector(shareFeatureManagerProvider);
  }

  @Override
  public void injectMembers(CarTileGridAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, so the field must stay non-private.
    instance.shareFeatureManager = shareFeatureManagerProvider.get();
  }
}
