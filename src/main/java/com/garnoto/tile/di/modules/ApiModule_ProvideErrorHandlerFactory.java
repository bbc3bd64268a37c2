/*
 * Provides the NetworkErrorHandler by passing the current NetworkListenerNotificationManager from
 * its provider to ApiModule.provideErrorHandler whenever get is called; construction only stores
 * the module and provider.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.NetworkErrorHandler;
import com.garnoto.tile.api.NetworkListenerNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  private final ApiModule apiModule;

  private final Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider;

  public ApiModule_ProvideErrorHandlerFactory(ApiModule apiModule, Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider) {
    this.apiModule = apiModule;

    this.networkListenerNotificationManagerProvider = networkListenerNotificationManagerProvider;
  }

  /**
   * get and createNetworkErrorHandler give the same result; get exists to satisfy the Factory
   * interface.
   */
  @Override
  public NetworkErrorHandler get() {
    return createNetworkErrorHandler();
  }

  public NetworkErrorHandler createNetworkErrorHandler() {
    // The manager is fetched on each call, not once at construction, and a null handler from the
    // module is rejected by checkNotNull with a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(apiModule.provideErrorHandler(networkListenerNotificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkErrorHandler> create(ApiModule apiModule, Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideErrorHandlerFactory(apiModule, networkListenerNotificationManagerProvider);
  }
}
