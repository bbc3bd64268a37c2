package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * This is a direct field write, so the field cannot be private.
 */
public final class LirEmailConfirmationFragment_MembersInjector implements MembersInjector<LirEmailConfirmationFragment> {
  public static void injectPresenter(LirEmailConfirmationFragment instance,
      LirEmailConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
