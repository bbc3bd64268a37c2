package com.garnoto.tile.smartviews;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Dagger injector; assigns the field directly, so it must stay non-private.
 */
public final class TileMapScreenshotImageView_MembersInjector implements MembersInjector<TileMapScreenshotImageView> {
  public static void injectPicassoDiskBacked(TileMapScreenshotImageView instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
