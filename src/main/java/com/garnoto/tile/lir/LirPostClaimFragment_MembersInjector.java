package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so the field must stay non-private.
 */
public final class LirPostClaimFragment_MembersInjector implements MembersInjector<LirPostClaimFragment> {
  public static void injectPresenter(LirPostClaimFragment instance, LirPostClaimPresenter presenter) {
    instance.presenter = presenter;
  }
}
