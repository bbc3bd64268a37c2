package com.garnoto.tile.lir;

import android.os.Handler;

import dagger.MembersInjector;

/**
 * Both setters write fields directly and don't depend on each other, so their order is free.
 */
public final class LirBasicReimburseMeFragment_MembersInjector implements MembersInjector<LirBasicReimburseMeFragment> {
  public static void injectPresenter(LirBasicReimburseMeFragment instance,
      LirBasicReimburseMePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHandler(LirBasicReimburseMeFragment instance, Handler handler) {
    instance.handler = handler;
  }
}
