/*
 * Fills a ProductItemView's imageBackend field from a Provider, with one get() per injectMembers
 * call. The static injectImageBackend performs the assignment and can be called on its own with a
 * backend already in hand.
 */
package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.utils.imageloader.ImageBackend;

import dagger.MembersInjector;

public final class ProductItemView_MembersInjector implements MembersInjector<ProductItemView> {
  private final Provider<ImageBackend> imageBackendProvider;

  public ProductItemView_MembersInjector(Provider<ImageBackend> imageBackendProvider) {
    this.imageBackendProvider = imageBackendProvider;
  }

  public static MembersInjector<ProductItemView> create(Provider<ImageBackend> imageBackendProvider) {
    return new ProductItemView_MembersInjector(imageBackendProvider);
  }

  @Override
  public void injectMembers(ProductItemView instance) {
    injectImageBackend(instance, imageBackendProvider.get());
  }

  public static void injectImageBackend(ProductItemView instance,
      ImageBackend imageBackend) {
    // A direct field write, so imageBackend must be visible within the package.
    instance.imageBackend = imageBackend;
  }
}
