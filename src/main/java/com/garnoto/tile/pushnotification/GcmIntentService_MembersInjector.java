/*
 * Sets pushNotificationManager and tileEventAnalyticsDelegate on a GcmIntentService from two
 * providers kept since construction; create is a static shortcut for the constructor.
 */
package com.garnoto.tile.pushnotification;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  /**
   * Both asserts act only when assertions are enabled. Without them a null provider is stored and
   * fails with a NullPointerException on the first injectMembers call.
   */
  public GcmIntentService_MembersInjector(Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {  
    assert pushNotificationManagerProvider != null;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
  }

  public static MembersInjector<GcmIntentService> create(Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {  
      return new GcmIntentService_MembersInjector(pushNotificationManagerProvider, tileEventAnalyticsDelegateProvider);
  }

  @Override
  public void injectMembers(GcmIntentService instance) {  
    // A null service is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes one provider call per field, in this order. GcmIntentService calls
    // tileEventAnalyticsDelegate in its finally block for every intent, so that field must be set
    // even when no message is handled.
    instance.pushNotificationManager = pushNotificationManagerProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
  }
}
