/*
 * Factory that supplies a PushNotificationSdkManager by taking the SalesforceSdkManager from its
 * provider and handing back that same object.
 */
package com.garnoto.tile.pushnotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvidePushNotificationSdkManagerFactory implements Factory<PushNotificationSdkManager> {
  public final Provider<SalesforceSdkManager> salesforceSdkManagerProvider;

  public PushNotificationModule_ProvidePushNotificationSdkManagerFactory(
      Provider<SalesforceSdkManager> salesforceSdkManagerProvider) {
    this.salesforceSdkManagerProvider = salesforceSdkManagerProvider;
  }

  @Override
  public PushNotificationSdkManager get() {
    // Asks the provider again on each get call, so whether the same manager comes back depends on
    // how that provider is scoped.
    return proxyProvidePushNotificationSdkManager(salesforceSdkManagerProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationSdkManagerFactory create(
      Provider<SalesforceSdkManager> salesforceSdkManagerProvider) {
    return new PushNotificationModule_ProvidePushNotificationSdkManagerFactory(salesforceSdkManagerProvider);
  }

  public static PushNotificationSdkManager proxyProvidePushNotificationSdkManager(
      SalesforceSdkManager salesforceSdkManager) {
    // The module method is called with the manager, and then the manager itself is null-checked
    // and cast. The object must implement PushNotificationSdkManager, or the cast throws
    // ClassCastException.
    PushNotificationModule.providePushNotificationSdkManager(salesforceSdkManager);
    Preconditions.checkNotNull(salesforceSdkManager, "Cannot return null from a non-@Nullable @Provides method");
    return (PushNotificationSdkManager) salesforceSdkManager;
  }
}
