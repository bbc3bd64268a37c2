/*
 * Builds LirTrueWirelessComingPresenter objects from a LirNavigator provider and a String
 * provider. Both are read on every get() and passed to newInstance.
 */
package com.garnoto.tile.lir;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LirTrueWirelessComingPresenter_Factory implements Factory<LirTrueWirelessComingPresenter> {
  public final Provider<LirNavigator> navigatorProvider;

  public final Provider<String> stringProvider;

  public LirTrueWirelessComingPresenter_Factory(Provider<LirNavigator> navigatorProvider,
      Provider<String> stringProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LirTrueWirelessComingPresenter get() {
    // The navigator is fetched before the String. A throw from either means no presenter is
    // returned.
    return newInstance(navigatorProvider.get(), stringProvider.get());
  }

  public static LirTrueWirelessComingPresenter_Factory create(
      Provider<LirNavigator> navigatorProvider, Provider<String> stringProvider) {
    return new LirTrueWirelessComingPresenter_Factory(navigatorProvider, stringProvider);
  }

  public static LirTrueWirelessComingPresenter newInstance(LirNavigator navigator,
      String stringValue) {
    // Each call runs the constructor, giving a new object every time.
    return new LirTrueWirelessComingPresenter(navigator, stringValue);
  }
}
