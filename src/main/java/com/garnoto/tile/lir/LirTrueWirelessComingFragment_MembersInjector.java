/*
 * Gives a LirTrueWirelessComingFragment its LirTrueWirelessComingPresenter. injectMembers reads
 * the provider held since construction and passes the value to the static injectPresenter, which
 * assigns the fragment's field.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirTrueWirelessComingFragment_MembersInjector implements MembersInjector<LirTrueWirelessComingFragment> {
  private final Provider<LirTrueWirelessComingPresenter> presenterProvider;

  public LirTrueWirelessComingFragment_MembersInjector(Provider<LirTrueWirelessComingPresenter> presenterProvider) {
    // The provider is stored unchanged and never replaced.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirTrueWirelessComingFragment> create(Provider<LirTrueWirelessComingPresenter> presenterProvider) {
    return new LirTrueWirelessComingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirTrueWirelessComingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirTrueWirelessComingFragment instance,
      LirTrueWirelessComingPresenter presenter) {
    // Overwrites any existing presenter without looking at it; null is accepted.
    instance.presenter = presenter;
  }
}
