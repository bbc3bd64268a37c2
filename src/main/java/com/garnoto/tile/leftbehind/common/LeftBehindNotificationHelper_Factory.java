package com.garnoto.tile.leftbehind.common;

import android.content.Context;

import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

/**
 * Builds a LeftBehindNotificationHelper from nine providers, including the nested
 * SmartAlertNotificationJob.Scheduler type. Each get() returns a new helper.
 */
public final class LeftBehindNotificationHelper_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<SmartAlertNotificationJob.Scheduler> smartAlertNotificationJobSchedulerProvider;

  public final Provider<LeftBehindLauncher> leftBehindLauncherProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public LeftBehindNotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<SmartAlertNotificationJob.Scheduler> smartAlertNotificationJobSchedulerProvider,
      Provider<LeftBehindLauncher> leftBehindLauncherProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.smartAlertNotificationJobSchedulerProvider = smartAlertNotificationJobSchedulerProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    // Providers resolve left to right in constructor order. The helper depends on
    // LeftBehindLauncher, which in turn needs LeftBehindHeimdall, so one get() can resolve a deep
    // chain. A failure anywhere in that chain aborts the call.
    return new LeftBehindNotificationHelper(contextProvider.get(), nodeCacheProvider.get(), notificationsDelegateProvider.get(), dateProviderProvider.get(), leftBehindLoggerProvider.get(), smartAlertNotificationJobSchedulerProvider.get(), leftBehindLauncherProvider.get(), tileLocationRepositoryProvider.get(), appTargetSdkHelperProvider.get());
  }
}
