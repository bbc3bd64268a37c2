/*
 * Sets the PremiumUpgradeRequestPresenter of a PremiumUpgradeRequestFragment. Each injectMembers
 * call fetches the presenter from the stored provider and writes it into the fragment's presenter
 * field through a static setter.
 */
package com.garnoto.tile.premium.protect;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PremiumUpgradeRequestFragment_MembersInjector implements MembersInjector<PremiumUpgradeRequestFragment> {
  private final Provider<PremiumUpgradeRequestPresenter> presenterProvider;

  public PremiumUpgradeRequestFragment_MembersInjector(Provider<PremiumUpgradeRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PremiumUpgradeRequestFragment> create(Provider<PremiumUpgradeRequestPresenter> presenterProvider) {
    return new PremiumUpgradeRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PremiumUpgradeRequestFragment instance) {
    // The provider is called at injection time, and its result is stored even if null.
    injectPremiumUpgradeRequestPresenter(instance, presenterProvider.get());
  }

  public static void injectPremiumUpgradeRequestPresenter(PremiumUpgradeRequestFragment instance,
      PremiumUpgradeRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
