package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Stores the presenter as given, with no null check.
 */
public final class LirInEligibleRegistrationFragment_MembersInjector implements MembersInjector<LirInEligibleRegistrationFragment> {
  public static void injectPresenter(LirInEligibleRegistrationFragment instance,
      LirInEligibleRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
