/*
 * Produces LocationBannerRetriever instances from three providers: an Android Context, the tag
 * manager and the location permission helper.
 */
package com.garnoto.tile.banners.bannerretrievers;

import android.content.Context;

import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.utils.common.LocationPermissionHelperImpl;

import javax.inject.Provider;

public final class LocationBannerRetriever_Factory implements Provider {
  public final Provider<Context> context;
  public final Provider<TagManagerImpl> tagManager;
  public final Provider<LocationPermissionHelperImpl> locationPermissionHelper;

  public LocationBannerRetriever_Factory(Provider<Context> context,
      Provider<TagManagerImpl> tagManager,
      Provider<LocationPermissionHelperImpl> locationPermissionHelper) {
    this.context = context;
    this.tagManager = tagManager;
    this.locationPermissionHelper = locationPermissionHelper;
  }

  @Override
  public Object get() {
    // Providers are resolved in the constructor's parameter order. An exception from any of them
    // propagates out of get() and skips the providers after it.
    return new LocationBannerRetriever(context.get(), tagManager.get(),
        locationPermissionHelper.get());
  }
}
