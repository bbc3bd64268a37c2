/*
 * Pairs a FenceListeners provider with FenceReceiver: injectMembers resolves the provider and
 * delegates to the static injectListeners, which writes the field directly.
 */
package com.garnoto.tile.location.fence;


import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills fields on an existing FenceReceiver rather than constructing one. Listeners stay unset
 * until injectMembers runs.
 */
public final class FenceReceiver_MembersInjector implements MembersInjector<FenceReceiver> {
  private final Provider<FenceListeners> listenersProvider;

  public FenceReceiver_MembersInjector(Provider<FenceListeners> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  public static MembersInjector<FenceReceiver> create(Provider<FenceListeners> listenersProvider) {
    return new FenceReceiver_MembersInjector(listenersProvider);
  }

  @Override
  public void injectMembers(FenceReceiver instance) {
    // Each call resolves the provider anew, so injecting the same receiver twice replaces its
    // listeners with the latest provider value.
    injectListeners(instance, listenersProvider.get());
  }

  public static void injectListeners(FenceReceiver instance, FenceListeners listeners) {
    instance.listeners = listeners;
  }
}
