/*
 * Builds ActivityTransitionLogger objects for Dagger, taking the RemoteLogging dependency from its
 * provider on every get, so each call returns a new logger; create is the static entry point and
 * get delegates to createInstance.
 */
package com.garnoto.tile.location.activitytransition;

import com.garnoto.tile.analytics.RemoteLogging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTransitionLogger_Factory
    implements
        Factory<ActivityTransitionLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  public ActivityTransitionLogger_Factory(
      Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public ActivityTransitionLogger get() {
    return createInstance();
  }

  public ActivityTransitionLogger createInstance() {
    // The provider is asked again for each new logger.
    return new ActivityTransitionLogger(remoteLoggingProvider.get());
  }

  public static Factory<ActivityTransitionLogger> create(
      Provider<RemoteLogging> remoteLoggingProvider) {
    return new ActivityTransitionLogger_Factory(remoteLoggingProvider);
  }
}
