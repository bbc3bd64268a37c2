/*
 * Sets the presenter of a WelcomeToPremiumFragment. The WelcomeToPremiumPresenter is fetched from
 * the stored provider on each injectMembers call and written straight into the fragment's field.
 */
package com.garnoto.tile.premium;

import javax.inject.Provider;
import com.garnoto.tile.premium.welcome.WelcomeToPremiumPresenter;

import dagger.MembersInjector;

public final class WelcomeToPremiumFragment_MembersInjector implements MembersInjector<WelcomeToPremiumFragment> {
  private final Provider<WelcomeToPremiumPresenter> presenterProvider;

  public WelcomeToPremiumFragment_MembersInjector(Provider<WelcomeToPremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeToPremiumFragment> create(Provider<WelcomeToPremiumPresenter> presenterProvider) {
    return new WelcomeToPremiumFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeToPremiumFragment instance) {
    // The presenter is obtained when injection runs, so the provider decides whether fragments
    // share one presenter.
    injectWelcomeToPremiumPresenter(instance, presenterProvider.get());
  }

  /**
   * Named after the presenter type, but it writes the fragment field called presenter.
   */
  public static void injectWelcomeToPremiumPresenter(WelcomeToPremiumFragment instance,
      WelcomeToPremiumPresenter presenter) {
    instance.presenter = presenter;
  }
}
