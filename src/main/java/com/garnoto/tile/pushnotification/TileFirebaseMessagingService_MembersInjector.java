package com.garnoto.tile.pushnotification;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly. The fields must stay non-private, and they hold no
 * injected value until these methods run.
 */
public final class TileFirebaseMessagingService_MembersInjector implements MembersInjector<TileFirebaseMessagingService> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;
  private final Provider<PushNotificationSdkManager> pushNotificationSdkManagerProvider;
  private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  public TileFirebaseMessagingService_MembersInjector(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<PushNotificationSdkManager> pushNotificationSdkManagerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.pushNotificationSdkManagerProvider = pushNotificationSdkManagerProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  public static MembersInjector<TileFirebaseMessagingService> create(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<PushNotificationSdkManager> pushNotificationSdkManagerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
    return new TileFirebaseMessagingService_MembersInjector(authenticationDelegateProvider, pushNotificationManagerProvider, pushNotificationSdkManagerProvider, analyticsDelegateProvider);
  }

  @Override
  public void injectMembers(TileFirebaseMessagingService instance) {
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectPushNotificationSdkManager(instance, pushNotificationSdkManagerProvider.get());
    injectAnalyticsDelegate(instance, analyticsDelegateProvider.get());
  }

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
