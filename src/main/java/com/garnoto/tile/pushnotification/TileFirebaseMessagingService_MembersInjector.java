/*
 * Injector that fills two fields of a TileFirebaseMessagingService: the push notification handler
 * and the process logging delegate. injectMembers takes one value from each provider and writes
 * them in that order through the static inject methods, which can also be called one at a time.
 */
package com.garnoto.tile.pushnotification;

import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TileFirebaseMessagingService_MembersInjector implements MembersInjector<TileFirebaseMessagingService> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;
  private final Provider<AppProcessLoggingDelegate> appProcessLoggingDelegateProvider;

  public TileFirebaseMessagingService_MembersInjector(Provider<PushNotificationHandler> pushNotificationHandlerProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingDelegateProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.appProcessLoggingDelegateProvider = appProcessLoggingDelegateProvider;
  }

  public static MembersInjector<TileFirebaseMessagingService> create(Provider<PushNotificationHandler> pushNotificationHandlerProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingDelegateProvider) {
    return new TileFirebaseMessagingService_MembersInjector(pushNotificationHandlerProvider, appProcessLoggingDelegateProvider);
  }

  @Override
  public void injectMembers(TileFirebaseMessagingService instance) {
    // Both fields are set on every call, each from a fresh provider lookup, and the service must
    // not use either one before this runs.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectAppProcessLoggingDelegate(instance, appProcessLoggingDelegateProvider.get());
  }

  public static void injectPushNotificationHandler(TileFirebaseMessagingService instance, PushNotificationHandler pushNotificationHandler) {
    // These are plain field assignments, so the target fields cannot be private, and a null value
    // is stored as is.
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectAppProcessLoggingDelegate(TileFirebaseMessagingService instance, AppProcessLoggingDelegate appProcessLoggingDelegate) {
    instance.appProcessLoggingDelegate = appProcessLoggingDelegate;
  }
}
