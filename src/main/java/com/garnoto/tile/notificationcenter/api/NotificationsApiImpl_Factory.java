/*
 * Supplies NotificationsApiImpl objects from providers of the authentication delegate, network
 * delegate and date provider. get() resolves all three at call time and passes them to
 * newInstance, which calls the constructor, so each get() yields a new NotificationsApiImpl;
 * create() is the static route to a factory.
 */
package com.garnoto.tile.notificationcenter.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsApiImpl_Factory implements Factory<NotificationsApiImpl> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  public NotificationsApiImpl_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<DateProvider> dateProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public NotificationsApiImpl get() {
    // Dependencies are resolved in constructor order, authentication delegate first.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
  }

  public static NotificationsApiImpl_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<DateProvider> dateProvider) {
    return new NotificationsApiImpl_Factory(authenticationDelegateProvider, networkDelegateProvider, dateProvider);
  }

  /**
   * For callers that already hold the three objects; they pass unchanged to the
   * NotificationsApiImpl constructor and on to ApiBase.
   */
  public static NotificationsApiImpl newInstance(
      AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate,
      DateProvider dateProvider) {
    return new NotificationsApiImpl(authenticationDelegate, networkDelegate, dateProvider);
  }
}
