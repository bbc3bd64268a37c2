/*
 * Sets the ProtectLegalPresenter of a PremiumProtectLegalFragment. The presenter is fetched from
 * the stored provider each time injectMembers runs and assigned directly to the fragment's
 * presenter field.
 */
package com.garnoto.tile.premium.protect;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PremiumProtectLegalFragment_MembersInjector implements MembersInjector<PremiumProtectLegalFragment> {
  private final Provider<ProtectLegalPresenter> presenterProvider;

  public PremiumProtectLegalFragment_MembersInjector(Provider<ProtectLegalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PremiumProtectLegalFragment> create(Provider<ProtectLegalPresenter> presenterProvider) {
    return new PremiumProtectLegalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PremiumProtectLegalFragment instance) {
    injectProtectLegalPresenter(instance, presenterProvider.get());
  }

  /**
   * The setter's name follows the presenter type, while the field it writes is named presenter.
   */
  public static void injectProtectLegalPresenter(PremiumProtectLegalFragment instance,
      ProtectLegalPresenter presenter) {
    instance.presenter = presenter;
  }
}
