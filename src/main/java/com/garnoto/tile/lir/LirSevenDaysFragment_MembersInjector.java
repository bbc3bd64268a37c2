package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Sets the presenter field directly, without any null check.
 */
public final class LirSevenDaysFragment_MembersInjector implements MembersInjector<LirSevenDaysFragment> {
  public static void injectPresenter(LirSevenDaysFragment instance, LirSevenDaysPresenter presenter) {
    instance.presenter = presenter;
  }
}
