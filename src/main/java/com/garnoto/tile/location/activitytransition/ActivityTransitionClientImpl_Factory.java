/*
 * Builds ActivityTransitionClientImpl objects for Dagger by taking each of the four dependencies
 * from its Provider. The providers themselves are stored rather than their values, so every get
 * asks each provider again and returns a new client. The static create method wires the factory,
 * and get simply delegates to createInstance.
 */
package com.garnoto.tile.location.activitytransition;

import android.content.Context;

import com.google.android.gms.location.ActivityRecognitionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTransitionClientImpl_Factory
    implements
        Factory<ActivityTransitionClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityRecognitionClient>
      activityRecognitionClientProvider;

  private final Provider<ActivityTransitionListeners> listenersProvider;

  private final Provider<ActivityTransitionLogger> loggerProvider;

  public ActivityTransitionClientImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ActivityRecognitionClient> activityRecognitionClientProvider,
      Provider<ActivityTransitionListeners> listenersProvider,
      Provider<ActivityTransitionLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.activityRecognitionClientProvider = activityRecognitionClientProvider;
    this.listenersProvider = listenersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ActivityTransitionClientImpl get() {
    return createInstance();
  }

  public ActivityTransitionClientImpl createInstance() {
    // Each provider is queried once per new client, in the order of the constructor's parameters:
    // context, recognition client, listeners, logger.
    return new ActivityTransitionClientImpl(
        contextProvider.get(),
        activityRecognitionClientProvider.get(),
        listenersProvider.get(),
        loggerProvider.get());
  }

  /**
   * Returns the factory typed as the Dagger Factory interface, so callers depend only on get.
   */
  public static Factory<ActivityTransitionClientImpl> create(
      Provider<Context> contextProvider,
      Provider<ActivityRecognitionClient> activityRecognitionClientProvider,
      Provider<ActivityTransitionListeners> listenersProvider,
      Provider<ActivityTransitionLogger> loggerProvider) {
    return new ActivityTransitionClientImpl_Factory(
        contextProvider,
        activityRecognitionClientProvider,
        listenersProvider,
        loggerProvider);
  }
}
