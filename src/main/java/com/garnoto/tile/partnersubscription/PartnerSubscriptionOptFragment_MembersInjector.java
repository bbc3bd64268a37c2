/*
 * Dagger members injector for the subscription opt-in fragment. It sets the base fragment's
 * handler through the base injector, then sets the package-private presenter field. The fragment
 * calls the component in onCreateView, so these fields are filled just before the presenter is
 * bound.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerSubscriptionOptFragment_MembersInjector implements MembersInjector<PartnerSubscriptionOptFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<PartnerSubscriptionOptPromptPresenter> presenterProvider;

  public PartnerSubscriptionOptFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PartnerSubscriptionOptPromptPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PartnerSubscriptionOptFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PartnerSubscriptionOptPromptPresenter> presenterProvider) {
    return new PartnerSubscriptionOptFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PartnerSubscriptionOptFragment instance) {
    // Rejects a null target up front, before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Each injection makes a new provider call, so whether presenters are shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
