/*
 * Connects a LirEmailConfirmationFragment to its LirEmailConfirmationPresenter. injectMembers
 * reads the provider kept since construction and passes the result to injectPresenter, which
 * writes the field.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirEmailConfirmationFragment_MembersInjector implements MembersInjector<LirEmailConfirmationFragment> {
  private final Provider<LirEmailConfirmationPresenter> presenterProvider;

  public LirEmailConfirmationFragment_MembersInjector(Provider<LirEmailConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirEmailConfirmationFragment> create(Provider<LirEmailConfirmationPresenter> presenterProvider) {
    return new LirEmailConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirEmailConfirmationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirEmailConfirmationFragment instance,
      LirEmailConfirmationPresenter presenter) {
    // The presenter is stored without a null check, so a null from the provider ends up in the
    // field.
    instance.presenter = presenter;
  }
}
