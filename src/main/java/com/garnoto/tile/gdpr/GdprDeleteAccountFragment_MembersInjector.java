/*
 * Fills the delete-account fragment's injected fields: the base fragment's synchronous handler
 * through the base class's injector, then the presenter from its provider. The presenter provider
 * is asked once per injectMembers call, so whether fragments share one presenter depends on how
 * that provider is scoped.
 */
package com.garnoto.tile.gdpr;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprDeleteAccountFragment_MembersInjector implements MembersInjector<GdprDeleteAccountFragment> {
  private final Provider<SynchronousHandler> syncHandlerProvider;

  private final Provider<GdprPresenter> presenterProvider;

  public GdprDeleteAccountFragment_MembersInjector(Provider<SynchronousHandler> syncHandlerProvider, Provider<GdprPresenter> presenterProvider) {
    this.syncHandlerProvider = syncHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GdprDeleteAccountFragment> create(Provider<SynchronousHandler> syncHandlerProvider, Provider<GdprPresenter> presenterProvider) {
    return new GdprDeleteAccountFragment_MembersInjector(syncHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GdprDeleteAccountFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, syncHandlerProvider);
    instance.presenter = presenterProvider.get();
  }
}
