/*
 * Sets a LirSevenDaysFragment's presenter field to a LirSevenDaysPresenter taken from the provider
 * kept by this injector.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirSevenDaysFragment_MembersInjector implements MembersInjector<LirSevenDaysFragment> {
  private final Provider<LirSevenDaysPresenter> presenterProvider;

  public LirSevenDaysFragment_MembersInjector(Provider<LirSevenDaysPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirSevenDaysFragment> create(Provider<LirSevenDaysPresenter> presenterProvider) {
    return new LirSevenDaysFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirSevenDaysFragment instance) {
    // The presenter is fetched here rather than at construction. Each injection can therefore get
    // a different presenter if the provider builds new ones.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirSevenDaysFragment instance, LirSevenDaysPresenter presenter) {
    instance.presenter = presenter;
  }
}
