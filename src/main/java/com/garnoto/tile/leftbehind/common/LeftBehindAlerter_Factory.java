package com.garnoto.tile.leftbehind.common;

import android.app.AlarmManager;
import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

/**
 * Builds a LeftBehindAlerter from seven providers. The fields are public and final but not
 * checked, so a null provider fails only when get() dereferences it.
 */
public final class LeftBehindAlerter_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AlarmManager> alarmManagerProvider;

  public final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public LeftBehindAlerter_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.leftHomeWithoutXFeatureManagerProvider = leftHomeWithoutXFeatureManagerProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    // Providers are queried left to right, and the order must match the constructor. An exception
    // from any of them, including the Context provider, propagates and no alerter is built.
    return new LeftBehindAlerter(contextProvider.get(), alarmManagerProvider.get(), leftHomeWithoutXFeatureManagerProvider.get(), dateProviderProvider.get(), leftBehindNotificationHelperProvider.get(), leftBehindLoggerProvider.get(), appTargetSdkHelperProvider.get());
  }
}
