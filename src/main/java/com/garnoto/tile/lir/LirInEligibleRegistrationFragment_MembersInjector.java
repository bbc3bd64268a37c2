/*
 * Fills the presenter field of a LirInEligibleRegistrationFragment. The
 * LirInEligibleRegistrationPresenter is drawn from the provider given to create or the
 * constructor.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirInEligibleRegistrationFragment_MembersInjector implements MembersInjector<LirInEligibleRegistrationFragment> {
  private final Provider<LirInEligibleRegistrationPresenter> presenterProvider;

  public LirInEligibleRegistrationFragment_MembersInjector(Provider<LirInEligibleRegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirInEligibleRegistrationFragment> create(Provider<LirInEligibleRegistrationPresenter> presenterProvider) {
    return new LirInEligibleRegistrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirInEligibleRegistrationFragment instance) {
    // The public static injectPresenter does the actual write, so callers that already hold a
    // presenter can call it without a provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirInEligibleRegistrationFragment instance,
      LirInEligibleRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
