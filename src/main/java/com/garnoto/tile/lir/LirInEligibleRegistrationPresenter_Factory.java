/*
 * Builds LirInEligibleRegistrationPresenter objects from a LirNavigator provider and a String
 * provider. get() reads both and forwards them to newInstance, which calls the two-argument
 * constructor.
 */
package com.garnoto.tile.lir;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LirInEligibleRegistrationPresenter_Factory implements Factory<LirInEligibleRegistrationPresenter> {
  public final Provider<LirNavigator> navigatorProvider;

  public final Provider<String> stringProvider;

  public LirInEligibleRegistrationPresenter_Factory(Provider<LirNavigator> navigatorProvider,
      Provider<String> stringProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LirInEligibleRegistrationPresenter get() {
    // The navigator is fetched first, then the String. Each get() asks both providers again and
    // returns a new presenter.
    return newInstance(navigatorProvider.get(), stringProvider.get());
  }

  public static LirInEligibleRegistrationPresenter_Factory create(
      Provider<LirNavigator> navigatorProvider, Provider<String> stringProvider) {
    return new LirInEligibleRegistrationPresenter_Factory(navigatorProvider, stringProvider);
  }

  public static LirInEligibleRegistrationPresenter newInstance(LirNavigator navigator,
      String stringValue) {
    // The String is passed to the constructor as received, including an empty or null value.
    return new LirInEligibleRegistrationPresenter(navigator, stringValue);
  }
}
