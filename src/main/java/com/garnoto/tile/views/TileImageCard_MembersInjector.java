/*
 * Gives a TileImageCard its ImageBackend. injectMembers pulls one instance from the Provider given
 * to create or the constructor and passes it to injectImageBackend, the static method that does
 * the field write.
 */
package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.utils.imageloader.ImageBackend;

import dagger.MembersInjector;

public final class TileImageCard_MembersInjector implements MembersInjector<TileImageCard> {
  private final Provider<ImageBackend> imageBackendProvider;

  public TileImageCard_MembersInjector(Provider<ImageBackend> imageBackendProvider) {
    this.imageBackendProvider = imageBackendProvider;
  }

  public static MembersInjector<TileImageCard> create(Provider<ImageBackend> imageBackendProvider) {
    return new TileImageCard_MembersInjector(imageBackendProvider);
  }

  @Override
  public void injectMembers(TileImageCard instance) {
    // Each injection asks the Provider again; a scoped Provider may hand the same backend to every
    // card.
    injectImageBackend(instance, imageBackendProvider.get());
  }

  public static void injectImageBackend(TileImageCard instance, ImageBackend imageBackend) {
    instance.imageBackend = imageBackend;
  }
}
