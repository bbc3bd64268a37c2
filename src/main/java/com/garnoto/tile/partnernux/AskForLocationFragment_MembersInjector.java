/*
 * Sets the injectable fields of an AskForLocationFragment. The base fragment's synchronous handler
 * is set through the base injector's helper, then the presenter comes from its provider. A null
 * target throws NullPointerException before any assignment. The presenter field is
 * package-visible, which lets this class assign it directly.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskForLocationFragment_MembersInjector implements MembersInjector<AskForLocationFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AskForLocationPresenter> presenterProvider;

  public AskForLocationFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AskForLocationPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AskForLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AskForLocationFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AskForLocationPresenter> presenterProvider) {
    return new AskForLocationFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }
}
