package com.garnoto.tile.findyourphone;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so it must remain non-private.
 */
public final class ChangeTileRingtoneDoneFragment_MembersInjector implements MembersInjector<ChangeTileRingtoneDoneFragment> {
  public static void injectPresenter(ChangeTileRingtoneDoneFragment instance,
      ChangeTileRingtonePresenter presenter) {
    instance.presenter = presenter;
  }
}
