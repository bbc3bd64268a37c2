/*
 * Creates an OkHttpClient through ApiModule.provideShortTimeoutOkHttpClient, supplying the
 * TileCookieManager from a stored provider at request time. It mirrors the plain OkHttpClient
 * factory; only the module method called differs.
 */
package com.garnoto.tile.di.modules;

import com.squareup.okhttp.OkHttpClient;
import com.garnoto.tile.api.TileCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideShortTimeoutOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule apiModule;

  private final Provider<TileCookieManager> tileCookieManagerProvider;

  public ApiModule_ProvideShortTimeoutOkHttpClientFactory(ApiModule apiModule, Provider<TileCookieManager> tileCookieManagerProvider) {
    this.apiModule = apiModule;

    this.tileCookieManagerProvider = tileCookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return createOkHttpClient();
  }

  public OkHttpClient createOkHttpClient() {
    // The cookie manager is fetched per call, and a null client from the module causes
    // checkNotNull to throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(apiModule.provideShortTimeoutOkHttpClient(tileCookieManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule apiModule, Provider<TileCookieManager> tileCookieManagerProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideShortTimeoutOkHttpClientFactory(apiModule, tileCookieManagerProvider);
  }
}
