/*
 * Writes a LirReimburseMePresenter into the presenter field of a LirReimburseMeFragment. The
 * presenter comes from the provider passed to create or the constructor.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirReimburseMeFragment_MembersInjector implements MembersInjector<LirReimburseMeFragment> {
  private final Provider<LirReimburseMePresenter> presenterProvider;

  public LirReimburseMeFragment_MembersInjector(Provider<LirReimburseMePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirReimburseMeFragment> create(Provider<LirReimburseMePresenter> presenterProvider) {
    return new LirReimburseMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirReimburseMeFragment instance) {
    // The provider is not asked until injectMembers runs, so building the injector creates no
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirReimburseMeFragment instance,
      LirReimburseMePresenter presenter) {
    // This is a plain assignment with no check.
    instance.presenter = presenter;
  }
}
