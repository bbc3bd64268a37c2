package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Assigns the presenter and the image loader directly; both fields stay unset until these methods
 * run.
 */
public final class TurnKeyActivatedFragment_MembersInjector implements MembersInjector<TurnKeyActivatedFragment> {
  public static void injectPresenter(TurnKeyActivatedFragment instance,
      TurnKeyActivatedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyActivatedFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
