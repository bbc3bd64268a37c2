/*
 * Sets the presenter of a LirRegistrationFormFragment from a provider of
 * LirRegistrationFormPresenter kept since construction. injectMembers fetches the presenter and
 * the static injectPresenter assigns it.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirRegistrationFormFragment_MembersInjector implements MembersInjector<LirRegistrationFormFragment> {
  private final Provider<LirRegistrationFormPresenter> presenterProvider;

  public LirRegistrationFormFragment_MembersInjector(Provider<LirRegistrationFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirRegistrationFormFragment> create(Provider<LirRegistrationFormPresenter> presenterProvider) {
    return new LirRegistrationFormFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirRegistrationFormFragment instance) {
    // Each call fetches the presenter again, so whether two fragments share a presenter depends on
    // the provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirRegistrationFormFragment instance,
      LirRegistrationFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
