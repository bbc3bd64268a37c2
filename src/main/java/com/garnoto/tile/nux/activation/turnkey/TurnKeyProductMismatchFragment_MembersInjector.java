package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Two independent assignments; the fragment must not read presenter or picassoDiskBacked before
 * they have run.
 */
public final class TurnKeyProductMismatchFragment_MembersInjector implements MembersInjector<TurnKeyProductMismatchFragment> {
  public static void injectPresenter(TurnKeyProductMismatchFragment instance,
      TurnKeyProductMismatchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyProductMismatchFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
