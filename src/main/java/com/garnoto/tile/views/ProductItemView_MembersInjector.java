package com.garnoto.tile.views;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class ProductItemView_MembersInjector implements MembersInjector<ProductItemView> {
  /**
   * Writes the field directly, so it cannot be private; no null check.
   */
  public static void injectPicassoDiskBacked(ProductItemView instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
