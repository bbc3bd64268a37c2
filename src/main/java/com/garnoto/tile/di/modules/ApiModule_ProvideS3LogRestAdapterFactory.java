/*
 * Exposes ApiModule.provideS3LogRestAdapter as a Factory with no provider inputs, so the module
 * instance is the only stored state.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class ApiModule_ProvideS3LogRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  public ApiModule_ProvideS3LogRestAdapterFactory(ApiModule apiModule) {
    this.apiModule = apiModule;
  }

  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // Every call re-invokes the module; checkNotNull throws a NullPointerException if it returns
    // null.
    return Preconditions.checkNotNull(apiModule.provideS3LogRestAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideS3LogRestAdapterFactory(apiModule);
  }
}
