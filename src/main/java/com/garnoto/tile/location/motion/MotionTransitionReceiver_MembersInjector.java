/*
 * Fills a MotionTransitionReceiver's logger, date provider and listeners fields after
 * construction. injectMembers resolves each provider and routes the value through a static inject
 * method for each field.
 */
package com.garnoto.tile.location.motion;

import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionTransitionReceiver_MembersInjector implements MembersInjector<MotionTransitionReceiver> {
  private final Provider<MotionTransitionLogger> loggerProvider;

  /**
   * Despite its name this is a Provider of DateProvider; injectMembers calls its get to obtain the
   * DateProvider stored on the receiver.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<MotionTransitionListeners> listenersProvider;

  public MotionTransitionReceiver_MembersInjector(Provider<MotionTransitionLogger> loggerProvider,
      Provider<DateProvider> dateProvider,
      Provider<MotionTransitionListeners> listenersProvider) {
    this.loggerProvider = loggerProvider;
    this.dateProvider = dateProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public void injectMembers(MotionTransitionReceiver instance) {
    // Each injectMembers call asks every provider again, so a second call overwrites all three
    // fields with whatever the providers return then.
    injectLogger(instance, loggerProvider.get());
    injectDateProvider(instance, dateProvider.get());
    injectListeners(instance, listenersProvider.get());
  }

  public static void injectLogger(MotionTransitionReceiver instance,
      MotionTransitionLogger logger) {
    instance.logger = logger;
  }

  public static void injectDateProvider(MotionTransitionReceiver instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectListeners(MotionTransitionReceiver instance,
      MotionTransitionListeners listeners) {
    instance.listeners = listeners;
  }
}
