package com.garnoto.tile.premium.protect;

import dagger.MembersInjector;

public final class PremiumProtectLegalFragment_MembersInjector implements MembersInjector<PremiumProtectLegalFragment> {
  /**
   * Named for the presenter type; assigns the plain presenter field.
   */
  public static void injectProtectLegalPresenter(PremiumProtectLegalFragment instance,
      ProtectLegalPresenter presenter) {
    instance.presenter = presenter;
  }
}
