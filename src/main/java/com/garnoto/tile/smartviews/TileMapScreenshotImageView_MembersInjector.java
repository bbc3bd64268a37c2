package com.garnoto.tile.smartviews;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Dagger injector; assigns the field directly, so it must stay non-private.
 */
public final class TileMapScreenshotImageView_MembersInjector implements MembersInjector<TileMapScreenshotImageView> {
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public TileMapScreenshotImageView_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<TileMapScreenshotImageView> create(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new TileMapScreenshotImageView_MembersInjector(picassoDiskBackedProvider);
  }

  @Override
  public void injectMembers(TileMapScreenshotImageView instance) {
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  public static void injectPicassoDiskBacked(TileMapScreenshotImageView instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
