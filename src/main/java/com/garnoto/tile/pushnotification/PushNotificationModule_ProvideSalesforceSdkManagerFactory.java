/*
 * Factory that builds the SalesforceSdkManager through
 * PushNotificationModule.provideSalesforceSdkManager. It passes the feature manager directly and
 * the implementation only as a Lazy, so the module method decides what to return, and the result
 * must not be null.
 */
package com.garnoto.tile.pushnotification;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvideSalesforceSdkManagerFactory implements Factory<SalesforceSdkManager> {
  public final Provider<SalesforceSdkFeatureManager> featureManagerProvider;

  public final Provider<SalesforceSdkManagerImpl> salesforceSdkManagerImplProvider;

  public PushNotificationModule_ProvideSalesforceSdkManagerFactory(
      Provider<SalesforceSdkFeatureManager> featureManagerProvider,
      Provider<SalesforceSdkManagerImpl> salesforceSdkManagerImplProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.salesforceSdkManagerImplProvider = salesforceSdkManagerImplProvider;
  }

  @Override
  public SalesforceSdkManager get() {
    // DoubleCheck.lazy wraps the impl provider, so SalesforceSdkManagerImpl is built only on the
    // first Lazy.get() call, and that same instance is returned after that for this Lazy. A new
    // Lazy is made on each get call.
    return proxyProvideSalesforceSdkManager(featureManagerProvider.get(), DoubleCheck.lazy(salesforceSdkManagerImplProvider));
  }

  public static PushNotificationModule_ProvideSalesforceSdkManagerFactory create(
      Provider<SalesforceSdkFeatureManager> featureManagerProvider,
      Provider<SalesforceSdkManagerImpl> salesforceSdkManagerImplProvider) {
    return new PushNotificationModule_ProvideSalesforceSdkManagerFactory(featureManagerProvider, salesforceSdkManagerImplProvider);
  }

  public static SalesforceSdkManager proxyProvideSalesforceSdkManager(
      SalesforceSdkFeatureManager featureManager, Lazy<SalesforceSdkManagerImpl> salesforceSdkManagerImplProvider) {
    // A null result from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        PushNotificationModule.provideSalesforceSdkManager(featureManager, salesforceSdkManagerImplProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
