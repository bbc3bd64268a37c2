/*
 * Wraps ApiModule.provideS3GenericRestAdapter, which takes no inputs, as a Factory; each get call
 * asks the module again for an adapter.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class ApiModule_ProvideS3GenericRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  public ApiModule_ProvideS3GenericRestAdapterFactory(ApiModule apiModule) {
    this.apiModule = apiModule;
  }

  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // A null adapter from the module is rejected by checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(apiModule.provideS3GenericRestAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideS3GenericRestAdapterFactory(apiModule);
  }
}
