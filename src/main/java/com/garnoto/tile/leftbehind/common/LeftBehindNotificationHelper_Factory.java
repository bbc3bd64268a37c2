/*
 * Holds the nine dependencies of LeftBehindNotificationHelper as unresolved providers until get(),
 * and the factory keeps no other state. They are a context, the node cache, a notifications
 * delegate, a clock, the left-behind logger, the smart alert notification job scheduler, a
 * LeftBehindLauncher, the tile location repository and a pending intent factory.
 * LeftBehindAlerter_Factory in turn takes a provider of this helper as one of its own arguments.
 */
package com.garnoto.tile.leftbehind.common;

import android.content.Context;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.notification.PendingIntentFactory;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindNotificationHelper on each get(), with the providers resolved in constructor order.
 */
public final class LeftBehindNotificationHelper_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public final Provider<TileClock> tileClockProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  /**
   * Typed to the nested Scheduler of SmartAlertNotificationJob, not to the job itself.
   */
  public final Provider<SmartAlertNotificationJob.Scheduler> schedulerProvider;

  public final Provider<LeftBehindLauncher> leftBehindLauncherProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

  public LeftBehindNotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<TileClock> tileClockProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<SmartAlertNotificationJob.Scheduler> schedulerProvider,
      Provider<LeftBehindLauncher> leftBehindLauncherProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<PendingIntentFactory> pendingIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.tileClockProvider = tileClockProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }

  /**
   * All nine providers are asked left to right on each call, and a new helper is built. A throw
   * from one skips the rest, and callers get Object from this raw Provider.
   */
  @Override
  public Object get() {
    return new LeftBehindNotificationHelper(contextProvider.get(), nodeCacheProvider.get(), notificationsDelegateProvider.get(), tileClockProvider.get(), leftBehindLoggerProvider.get(), schedulerProvider.get(), leftBehindLauncherProvider.get(), tileLocationRepositoryProvider.get(), pendingIntentFactoryProvider.get());
  }
}
