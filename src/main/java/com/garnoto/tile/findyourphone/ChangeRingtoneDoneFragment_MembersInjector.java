package com.garnoto.tile.findyourphone;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so it must stay non-private.
 */
public final class ChangeRingtoneDoneFragment_MembersInjector implements MembersInjector<ChangeRingtoneDoneFragment> {
  public static void injectPresenter(ChangeRingtoneDoneFragment instance,
      ChangeRingtonePresenter presenter) {
    instance.presenter = presenter;
  }
}
