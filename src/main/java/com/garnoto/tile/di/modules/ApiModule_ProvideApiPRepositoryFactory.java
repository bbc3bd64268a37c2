/*
 * Dagger factory that produces the API endpoint repository by calling ApiModule's provider method
 * with SharedPreferences fetched from its provider on each get() call.
 */
package com.garnoto.tile.di.modules;

import android.content.SharedPreferences;

import com.garnoto.tile.network.ApiEndpointRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiPRepositoryFactory implements Factory<ApiEndpointRepository> {
  private final ApiModule apiModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * These asserts run only when assertions are enabled; otherwise null arguments are stored
   * without complaint.
   */
  public ApiModule_ProvideApiPRepositoryFactory(
      ApiModule apiModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert apiModule != null;
    this.apiModule = apiModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A null result from the module throws a NullPointerException with the given message instead of
   * being returned.
   */
  @Override
  public ApiEndpointRepository get() {
    return Preconditions.checkNotNull(
        apiModule.provideApiEndpointRepository(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiEndpointRepository> create(
      ApiModule apiModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvideApiPRepositoryFactory(
        apiModule, sharedPreferencesProvider);
  }
}
