/*
 * Creates a MotionTransitionLogger backed by RemoteLogging, resolving the logging provider anew on
 * every get() call and returning a new logger each time.
 */
package com.garnoto.tile.location.motion;

import com.garnoto.tile.analytics.RemoteLogging;

import javax.inject.Provider;

public final class MotionTransitionLogger_Factory implements Provider {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public MotionTransitionLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public Object get() {
    return new MotionTransitionLogger(remoteLoggingProvider.get());
  }
}
