/*
 * Sets the trusted-place fragment's presenter field from a provider, getting a value on every
 * injectMembers call.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LeftYWithoutXTrustedPlaceFragment_MembersInjector implements MembersInjector<LeftYWithoutXTrustedPlaceFragment> {
  private final Provider<LeftYTrustedPlacePresenter> presenterProvider;

  public LeftYWithoutXTrustedPlaceFragment_MembersInjector(Provider<LeftYTrustedPlacePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeftYWithoutXTrustedPlaceFragment> create(Provider<LeftYTrustedPlacePresenter> presenterProvider) {
    return new LeftYWithoutXTrustedPlaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeftYWithoutXTrustedPlaceFragment instance) {
    // The presenter is requested at injection time, so the provider's scope decides whether
    // fragments share one.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so anything other than a LeftYTrustedPlacePresenter fails here with
   * ClassCastException.
   */
  public static void injectPresenter(LeftYWithoutXTrustedPlaceFragment paramLeftYWithoutXTrustedPlaceFragment, Object paramObject) {
    paramLeftYWithoutXTrustedPlaceFragment.presenter = (LeftYTrustedPlacePresenter)paramObject;
  }
}
