/*
 * Hands out the NetworkListenerNotificationManager made by
 * ApiModule.provideNetworkListenerManager, which takes no arguments, so the factory holds only the
 * module.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.NetworkListenerNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkListenerManagerFactory implements Factory<NetworkListenerNotificationManager> {
  private final ApiModule apiModule;

  public ApiModule_ProvideNetworkListenerManagerFactory(ApiModule apiModule) {
    this.apiModule = apiModule;
  }

  @Override
  public NetworkListenerNotificationManager get() {
    return createNetworkListenerManager();
  }

  public NetworkListenerNotificationManager createNetworkListenerManager() {
    // Each call asks the module again; a null from it fails fast in checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(apiModule.provideNetworkListenerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkListenerNotificationManager> create(ApiModule apiModule) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideNetworkListenerManagerFactory(apiModule);
  }
}
