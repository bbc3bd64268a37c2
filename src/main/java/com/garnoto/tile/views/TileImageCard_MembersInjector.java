package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class TileImageCard_MembersInjector implements MembersInjector<TileImageCard> {
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public TileImageCard_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<TileImageCard> create(Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new TileImageCard_MembersInjector(picassoDiskBackedProvider);
  }

  @Override
  public void injectMembers(TileImageCard instance) {
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  /**
   * Direct field write, so the field cannot be private.
   */
  public static void injectPicassoDiskBacked(TileImageCard instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
