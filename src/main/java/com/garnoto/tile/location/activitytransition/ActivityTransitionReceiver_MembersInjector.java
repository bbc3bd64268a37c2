/*
 * Fills the listeners, logger and date provider fields of an ActivityTransitionReceiver from their
 * providers. The receiver cannot get these through a constructor, so Dagger assigns its
 * package-visible fields directly. create builds the injector, and injectMembers delegates to
 * injectReceiver.
 */
package com.garnoto.tile.location.activitytransition;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTransitionReceiver_MembersInjector
    implements
        MembersInjector<ActivityTransitionReceiver> {
  private final Provider<ActivityTransitionListeners> listenersProvider;

  private final Provider<ActivityTransitionLogger> loggerProvider;

  private final Provider<DateProvider> dateProvider;

  public ActivityTransitionReceiver_MembersInjector(
      Provider<ActivityTransitionListeners> listenersProvider,
      Provider<ActivityTransitionLogger> loggerProvider,
      Provider<DateProvider> dateProvider) {
    this.listenersProvider = listenersProvider;
    this.loggerProvider = loggerProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public void injectMembers(ActivityTransitionReceiver instance) {
    injectReceiver(instance);
  }

  public static MembersInjector<ActivityTransitionReceiver> create(
      Provider<ActivityTransitionListeners> listenersProvider,
      Provider<ActivityTransitionLogger> loggerProvider,
      Provider<DateProvider> dateProvider) {
    return new ActivityTransitionReceiver_MembersInjector(
        listenersProvider, loggerProvider, dateProvider);
  }

  public void injectReceiver(ActivityTransitionReceiver instance) {
    // A null receiver fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
// Each provider is asked once per injection, so the receiver gets whatever instance that provider
// returns at that moment.
instance.listeners = listenersProvider.get();
instance.logger = loggerProvider.get();
instance.dateProvider = dateProvider.get();
  }
}
