/*
 * Dagger factory that creates a LeftHomeWithoutXNotificationHelper from nine providers. It stores
 * them at construction and resolves each one only inside get(), passing the results in the helper
 * constructor's parameter order.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.content.Context;

import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXNotificationHelper_Factory implements Factory<LeftHomeWithoutXNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  private final Provider<AndroidOFeatureManager> androidOFeatureManagerProvider;

  private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;

  /**
   * Named dateProvider although it holds a Provider<DateProvider>; get() calls dateProvider.get()
   * to obtain the DateProvider itself.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<LeftHomeWithoutXLogger> loggerProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  private final Provider<LeftHomeWithoutXHeimdall> heimdallProvider;

  public LeftHomeWithoutXNotificationHelper_Factory(
      Provider<Context> contextProvider, 
      Provider<TilesDelegate> tilesDelegateProvider, 
      Provider<NotificationsDelegate> notificationsDelegateProvider, 
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider, 
      Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, 
      Provider<DateProvider> dateProvider, 
      Provider<LeftHomeWithoutXLogger> loggerProvider, 
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider, 
      Provider<LeftHomeWithoutXHeimdall> heimdallProvider) {  
    this.contextProvider = contextProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.androidOFeatureManagerProvider = androidOFeatureManagerProvider;
    this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
    this.dateProvider = dateProvider;
    this.loggerProvider = loggerProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.heimdallProvider = heimdallProvider;
  }

  /**
   * Every call builds a new helper from whatever each provider returns at that moment. Whether the
   * dependencies are shared between helpers is decided by the providers, not by this factory.
   */
  @Override
  public LeftHomeWithoutXNotificationHelper get() {  
    return new LeftHomeWithoutXNotificationHelper(
        contextProvider.get(), 
        tilesDelegateProvider.get(), 
        notificationsDelegateProvider.get(), 
        androidOFeatureManagerProvider.get(), 
        notificationCenterDelegateProvider.get(), 
        dateProvider.get(), 
        loggerProvider.get(), 
        trustedPlaceManagerProvider.get(), 
        heimdallProvider.get());
  }

  /**
   * Static entry point that only wraps the nine providers in a new factory; nothing is resolved
   * until get().
   */
  public static Factory<LeftHomeWithoutXNotificationHelper> create(
      Provider<Context> contextProvider, 
      Provider<TilesDelegate> tilesDelegateProvider, 
      Provider<NotificationsDelegate> notificationsDelegateProvider, 
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider, 
      Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, 
      Provider<DateProvider> dateProvider, 
      Provider<LeftHomeWithoutXLogger> loggerProvider, 
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider, 
      Provider<LeftHomeWithoutXHeimdall> heimdallProvider) {  
    return new LeftHomeWithoutXNotificationHelper_Factory(
        contextProvider, 
        tilesDelegateProvider, 
        notificationsDelegateProvider, 
        androidOFeatureManagerProvider, 
        notificationCenterDelegateProvider, 
        dateProvider, 
        loggerProvider, 
        trustedPlaceManagerProvider, 
        heimdallProvider);
  }
}
