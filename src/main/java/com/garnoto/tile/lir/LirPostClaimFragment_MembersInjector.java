/*
 * Gives a LirPostClaimFragment its LirPostClaimPresenter. injectMembers takes one presenter from
 * the stored provider, and injectPresenter writes it into the fragment.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirPostClaimFragment_MembersInjector implements MembersInjector<LirPostClaimFragment> {
  private final Provider<LirPostClaimPresenter> presenterProvider;

  public LirPostClaimFragment_MembersInjector(Provider<LirPostClaimPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirPostClaimFragment> create(Provider<LirPostClaimPresenter> presenterProvider) {
    return new LirPostClaimFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirPostClaimFragment instance) {
    // Nothing is returned. The fragment itself is changed, and any presenter it held before is
    // replaced.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirPostClaimFragment instance, LirPostClaimPresenter presenter) {
    instance.presenter = presenter;
  }
}
