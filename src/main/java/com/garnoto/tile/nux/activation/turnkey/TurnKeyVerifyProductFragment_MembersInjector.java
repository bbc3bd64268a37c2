package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Assigns fields directly with no checks; a null argument leaves the fragment holding null.
 */
public final class TurnKeyVerifyProductFragment_MembersInjector implements MembersInjector<TurnKeyVerifyProductFragment> {
  public static void injectPresenter(TurnKeyVerifyProductFragment instance,
      TurnKeyVerifyProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyVerifyProductFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
