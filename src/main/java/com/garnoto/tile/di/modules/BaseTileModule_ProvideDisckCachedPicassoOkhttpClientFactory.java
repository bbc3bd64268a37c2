/*
 * Supplies an OkHttpClient for Picasso's disk-cached image loading. On each get it passes an
 * injected Android Context to BaseTileModule's provider method. BaseTileModule builds the client,
 * and this class only fetches it and checks it for null.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseTileModule_ProvideDisckCachedPicassoOkhttpClientFactory implements Factory<OkHttpClient> {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideDisckCachedPicassoOkhttpClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static BaseTileModule_ProvideDisckCachedPicassoOkhttpClientFactory create(Provider<Context> provider) {
        return new BaseTileModule_ProvideDisckCachedPicassoOkhttpClientFactory(provider);
    }

    public static OkHttpClient provideDiskCachedPicassoOkHttpClient(Context context) {
        OkHttpClient okHttpClient = BaseTileModule.provideDisckCachedPicassoOkhttpClient(context);
        // A null client from the module throws a NullPointerException here instead of reaching
        // consumers.
        Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        return provideDiskCachedPicassoOkHttpClient(this.contextProvider.get());
    }
}
