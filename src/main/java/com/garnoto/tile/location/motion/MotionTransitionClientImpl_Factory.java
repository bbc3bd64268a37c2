/*
 * Wires a MotionTransitionClientImpl from six collaborators: the Play services
 * ActivityRecognitionClient, MotionTransitionListeners, a MotionTransitionLogger, a
 * ScheduledExecutorService, a TaskExecutor and a MotionPendingIntentProvider. Nothing is resolved
 * at construction. Each get() call pulls every provider once and returns a new client.
 */
package com.garnoto.tile.location.motion;

import com.google.android.gms.location.ActivityRecognitionClient;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class MotionTransitionClientImpl_Factory implements Provider {
  public final Provider<ActivityRecognitionClient> activityRecognitionClientProvider;

  public final Provider<MotionTransitionListeners> motionTransitionListenersProvider;

  public final Provider<MotionTransitionLogger> motionTransitionLoggerProvider;

  public final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Despite its name, this field is a provider of MotionPendingIntentProvider objects, so calling
   * get() on it yields the intent provider, not a PendingIntent.
   */
  public final Provider<MotionPendingIntentProvider> motionPendingIntentProvider;

  public MotionTransitionClientImpl_Factory(
      Provider<ActivityRecognitionClient> activityRecognitionClientProvider,
      Provider<MotionTransitionListeners> motionTransitionListenersProvider,
      Provider<MotionTransitionLogger> motionTransitionLoggerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MotionPendingIntentProvider> motionPendingIntentProvider) {
    this.activityRecognitionClientProvider = activityRecognitionClientProvider;
    this.motionTransitionListenersProvider = motionTransitionListenersProvider;
    this.motionTransitionLoggerProvider = motionTransitionLoggerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.motionPendingIntentProvider = motionPendingIntentProvider;
  }

  @Override
  public Object get() {
    // Both a ScheduledExecutorService and a TaskExecutor are resolved here, so the client receives
    // two separate executors from independent providers.
    return new MotionTransitionClientImpl(activityRecognitionClientProvider.get(), motionTransitionListenersProvider.get(), motionTransitionLoggerProvider.get(), scheduledExecutorServiceProvider.get(), taskExecutorProvider.get(), motionPendingIntentProvider.get());
  }
}
