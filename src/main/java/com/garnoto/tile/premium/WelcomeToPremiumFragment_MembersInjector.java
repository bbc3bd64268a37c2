package com.garnoto.tile.premium;

import com.garnoto.tile.premium.welcome.WelcomeToPremiumPresenter;

import dagger.MembersInjector;

public final class WelcomeToPremiumFragment_MembersInjector implements MembersInjector<WelcomeToPremiumFragment> {
  /**
   * The method is named after the presenter type but writes the field called presenter.
   */
  public static void injectWelcomeToPremiumPresenter(WelcomeToPremiumFragment instance,
      WelcomeToPremiumPresenter presenter) {
    instance.presenter = presenter;
  }
}
