package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Stores the given presenter as it is, including null.
 */
public final class LirRegistrationFormFragment_MembersInjector implements MembersInjector<LirRegistrationFormFragment> {
  public static void injectPresenter(LirRegistrationFormFragment instance,
      LirRegistrationFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
