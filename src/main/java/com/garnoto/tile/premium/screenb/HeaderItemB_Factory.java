/*
 * Builds a HeaderItemB from the presenter provider, calling get on it for each item requested.
 * create is a static shortcut for the constructor.
 */
package com.garnoto.tile.premium.screenb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderItemB_Factory implements Factory<HeaderItemB> {
  private final Provider<PurchasePresenterB> presenterProvider;

  public HeaderItemB_Factory(Provider<PurchasePresenterB> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HeaderItemB get() {
    return new HeaderItemB(presenterProvider.get());
  }

  public static Factory<HeaderItemB> create(Provider<PurchasePresenterB> presenterProvider) {
    return new HeaderItemB_Factory(presenterProvider);
  }
}
