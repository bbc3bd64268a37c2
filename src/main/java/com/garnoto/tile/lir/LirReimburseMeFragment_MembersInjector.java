package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * This is a direct assignment, so the presenter field cannot be made private.
 */
public final class LirReimburseMeFragment_MembersInjector implements MembersInjector<LirReimburseMeFragment> {
  public static void injectPresenter(LirReimburseMeFragment instance,
      LirReimburseMePresenter presenter) {
    instance.presenter = presenter;
  }
}
