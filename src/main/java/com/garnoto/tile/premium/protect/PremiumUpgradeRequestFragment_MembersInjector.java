package com.garnoto.tile.premium.protect;

import dagger.MembersInjector;

public final class PremiumUpgradeRequestFragment_MembersInjector implements MembersInjector<PremiumUpgradeRequestFragment> {
  /**
   * Stores the given presenter in the field named presenter, with no null check.
   */
  public static void injectPremiumUpgradeRequestPresenter(PremiumUpgradeRequestFragment instance,
      PremiumUpgradeRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
