package com.garnoto.tile.location.fence;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields on an existing FenceReceiver rather than constructing one. Logger and listeners
 * stay unset until injectMembers runs.
 */
public final class FenceReceiver_MembersInjector implements MembersInjector<FenceReceiver> {
  private final Provider<FenceLogger> loggerProvider;

  private final Provider<FenceListeners> listenersProvider;

  public FenceReceiver_MembersInjector(Provider<FenceLogger> loggerProvider,
      Provider<FenceListeners> listenersProvider) {
    this.loggerProvider = loggerProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public void injectMembers(FenceReceiver instance) {
    injectLogger(instance, loggerProvider.get());
    injectListeners(instance, listenersProvider.get());
  }

  /**
   * Assigns the field directly, so FenceReceiver.logger must stay visible within this package.
   */
  public static void injectLogger(FenceReceiver instance, FenceLogger logger) {
    instance.logger = logger;
  }

  public static void injectListeners(FenceReceiver instance, FenceListeners listeners) {
    instance.listeners = listeners;
  }
}
