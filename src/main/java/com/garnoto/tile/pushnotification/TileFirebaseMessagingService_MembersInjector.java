package com.garnoto.tile.pushnotification;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly. The fields must stay non-private, and they hold no
 * injected value until these methods run.
 */
public final class TileFirebaseMessagingService_MembersInjector implements MembersInjector<TileFirebaseMessagingService> {
  public static void injectAuthenticationDelegate(TileFirebaseMessagingService instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectPushNotificationManager(TileFirebaseMessagingService instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectPushNotificationSdkManager(TileFirebaseMessagingService instance,
      PushNotificationSdkManager pushNotificationSdkManager) {
    instance.pushNotificationSdkManager = pushNotificationSdkManager;
  }

  public static void injectAnalyticsDelegate(TileFirebaseMessagingService instance,
      TileEventAnalyticsDelegate analyticsDelegate) {
    instance.analyticsDelegate = analyticsDelegate;
  }
}
