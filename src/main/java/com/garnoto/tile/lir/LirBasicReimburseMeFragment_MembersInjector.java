/*
 * Gives a LirBasicReimburseMeFragment its LirBasicReimburseMePresenter and an Android Handler.
 * Each comes from a provider fixed at construction and is written by its own static setter.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import android.os.Handler;

import dagger.MembersInjector;

public final class LirBasicReimburseMeFragment_MembersInjector implements MembersInjector<LirBasicReimburseMeFragment> {
  private final Provider<LirBasicReimburseMePresenter> presenterProvider;
  private final Provider<Handler> handlerProvider;

  public LirBasicReimburseMeFragment_MembersInjector(Provider<LirBasicReimburseMePresenter> presenterProvider, Provider<Handler> handlerProvider) {
    this.presenterProvider = presenterProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<LirBasicReimburseMeFragment> create(Provider<LirBasicReimburseMePresenter> presenterProvider, Provider<Handler> handlerProvider) {
    return new LirBasicReimburseMeFragment_MembersInjector(presenterProvider, handlerProvider);
  }

  @Override
  public void injectMembers(LirBasicReimburseMeFragment instance) {
    // The presenter is fetched and set before the handler. A failure while getting the handler
    // leaves the fragment with the new presenter but its old handler.
    injectPresenter(instance, presenterProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectPresenter(LirBasicReimburseMeFragment instance,
      LirBasicReimburseMePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHandler(LirBasicReimburseMeFragment instance, Handler handler) {
    // Which thread the Handler posts to is decided by whatever provides it, not here.
    instance.handler = handler;
  }
}
