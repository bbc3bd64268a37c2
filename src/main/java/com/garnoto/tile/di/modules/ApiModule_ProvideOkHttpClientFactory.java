/*
 * Creates an OkHttpClient by passing the TileCookieManager from its provider into
 * ApiModule.provideOkHttpClient; the provider is read at request time, not when the factory is
 * built.
 */
package com.garnoto.tile.di.modules;

import com.squareup.okhttp.OkHttpClient;
import com.garnoto.tile.api.TileCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule apiModule;

  /**
   * Cookie manager source, read once per created client.
   */
  private final Provider<TileCookieManager> tileCookieManagerProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule apiModule, Provider<TileCookieManager> tileCookieManagerProvider) {
    this.apiModule = apiModule;

    this.tileCookieManagerProvider = tileCookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return createOkHttpClient();
  }

  public OkHttpClient createOkHttpClient() {
    // A null client from the module is never returned; checkNotNull throws a NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(apiModule.provideOkHttpClient(tileCookieManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule apiModule, Provider<TileCookieManager> tileCookieManagerProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideOkHttpClientFactory(apiModule, tileCookieManagerProvider);
  }
}
