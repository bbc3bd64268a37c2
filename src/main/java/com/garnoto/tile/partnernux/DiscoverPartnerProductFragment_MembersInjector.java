/*
 * Fills a DiscoverPartnerProductFragment's injected members from two providers: the synchronous
 * handler is passed to the base fragment's injector, and the presenter is fetched and assigned
 * straight to the fragment's field.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverPartnerProductFragment_MembersInjector
    implements MembersInjector<DiscoverPartnerProductFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<DiscoverPartnerProductPresenter> presenterProvider;

  public DiscoverPartnerProductFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<DiscoverPartnerProductPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoverPartnerProductFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<DiscoverPartnerProductPresenter> presenterProvider) {
      return new DiscoverPartnerProductFragment_MembersInjector(
          synchronousHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoverPartnerProductFragment instance) {
    // A null target is rejected before any provider is queried, so no value is fetched for an
    // instance that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass field. Each injectMembers call asks
    // presenterProvider for a presenter, so whether fragments share one depends on how that
    // provider is scoped.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
  }
}
