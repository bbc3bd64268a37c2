/*
 * Creates an ApiEndpointRepositoryImpl backed by the SharedPreferences from the stored provider.
 * Each get() call resolves that provider again and returns a new repository as Object.
 */
package com.garnoto.tile.network;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ApiEndpointRepositoryImpl_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiEndpointRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return new ApiEndpointRepositoryImpl(sharedPreferencesProvider.get());
  }
}
