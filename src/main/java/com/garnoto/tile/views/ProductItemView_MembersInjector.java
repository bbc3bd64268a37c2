package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class ProductItemView_MembersInjector implements MembersInjector<ProductItemView> {
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public ProductItemView_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<ProductItemView> create(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new ProductItemView_MembersInjector(picassoDiskBackedProvider);
  }

  @Override
  public void injectMembers(ProductItemView instance) {
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private; no null check.
   */
  public static void injectPicassoDiskBacked(ProductItemView instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
