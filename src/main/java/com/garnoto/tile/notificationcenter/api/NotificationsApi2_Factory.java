/*
 * Supplies NotificationsApi2 objects from five providers: the API service, display utils,
 * authentication delegate, network delegate and date provider. Construction only stores the
 * providers; get() resolves all five at call time and passes them to newInstance, so every get()
 * builds a new NotificationsApi2. create() is the static path to a factory and newInstance() the
 * path for callers that already hold the five objects.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.utils.DisplayUtils;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsApi2_Factory implements Factory<NotificationsApi2> {
  /**
   * Providers are private here, so outside code reaches them only through get().
   */
  private final Provider<NotificationsApiService> apiServiceProvider;

  private final Provider<DisplayUtils> displayUtilsProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  public NotificationsApi2_Factory(Provider<NotificationsApiService> apiServiceProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<DateProvider> dateProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.displayUtilsProvider = displayUtilsProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public NotificationsApi2 get() {
    // Resolution order follows the constructor's parameters, apiService first and dateProvider
    // last.
    return newInstance(apiServiceProvider.get(), displayUtilsProvider.get(), authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
  }

  /**
   * Same as calling the constructor; offered as a static entry point.
   */
  public static NotificationsApi2_Factory create(
      Provider<NotificationsApiService> apiServiceProvider,
      Provider<DisplayUtils> displayUtilsProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<DateProvider> dateProvider) {
    return new NotificationsApi2_Factory(apiServiceProvider, displayUtilsProvider, authenticationDelegateProvider, networkDelegateProvider, dateProvider);
  }

  /**
   * Arguments pass unchanged to the NotificationsApi2 constructor, nulls included.
   */
  public static NotificationsApi2 newInstance(NotificationsApiService apiService,
      DisplayUtils displayUtils, AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, DateProvider dateProvider) {
    return new NotificationsApi2(apiService, displayUtils, authenticationDelegate, networkDelegate, dateProvider);
  }
}
