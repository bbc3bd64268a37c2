package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Sets the field directly, so it must stay visible to this package.
 */
public final class LirCancelledFragment_MembersInjector implements MembersInjector<LirCancelledFragment> {
  public static void injectPresenter(LirCancelledFragment instance,
      LirCancelledPresenter presenter) {
    instance.presenter = presenter;
  }
}
