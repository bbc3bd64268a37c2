/*
 * Sets the presenter field of a LirCancelledFragment. injectMembers pulls one
 * LirCancelledPresenter from the stored provider and hands it to the static injectPresenter.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirCancelledFragment_MembersInjector implements MembersInjector<LirCancelledFragment> {
  private final Provider<LirCancelledPresenter> presenterProvider;

  public LirCancelledFragment_MembersInjector(Provider<LirCancelledPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirCancelledFragment> create(Provider<LirCancelledPresenter> presenterProvider) {
    return new LirCancelledFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirCancelledFragment instance) {
    // If called again on the same fragment, this asks the provider once more and overwrites the
    // field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirCancelledFragment instance,
      LirCancelledPresenter presenter) {
    instance.presenter = presenter;
  }
}
