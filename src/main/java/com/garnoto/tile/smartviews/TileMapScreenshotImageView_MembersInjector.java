/*
 * Sets the image backend on a TileMapScreenshotImageView: injectMembers asks the provider for an
 * instance and hands it to the static injectImageBackend, which writes the view's imageBackend
 * field.
 */
package com.garnoto.tile.smartviews;

import javax.inject.Provider;
import com.garnoto.tile.utils.imageloader.ImageBackend;

import dagger.MembersInjector;

public final class TileMapScreenshotImageView_MembersInjector implements MembersInjector<TileMapScreenshotImageView> {
  private final Provider<ImageBackend> imageBackendProvider;

  public TileMapScreenshotImageView_MembersInjector(Provider<ImageBackend> imageBackendProvider) {
    this.imageBackendProvider = imageBackendProvider;
  }

  public static MembersInjector<TileMapScreenshotImageView> create(Provider<ImageBackend> imageBackendProvider) {
    return new TileMapScreenshotImageView_MembersInjector(imageBackendProvider);
  }

  @Override
  public void injectMembers(TileMapScreenshotImageView instance) {
    // get is called on every injection, so whether views share one backend depends on how the
    // provider is scoped.
    injectImageBackend(instance, imageBackendProvider.get());
  }

  public static void injectImageBackend(TileMapScreenshotImageView instance,
      ImageBackend imageBackend) {
    instance.imageBackend = imageBackend;
  }
}
