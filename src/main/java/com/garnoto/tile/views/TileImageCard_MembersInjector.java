package com.garnoto.tile.views;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class TileImageCard_MembersInjector implements MembersInjector<TileImageCard> {
  /**
   * Direct field write, so the field cannot be private.
   */
  public static void injectPicassoDiskBacked(TileImageCard instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
