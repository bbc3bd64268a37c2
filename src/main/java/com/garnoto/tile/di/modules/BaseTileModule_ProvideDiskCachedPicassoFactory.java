/*
 * Supplies a Picasso instance for disk-cached image loading. On each get it resolves a Context, an
 * OkHttpClient and a DebugOptionsFeatureManager from three providers, in that order. It passes
 * them to BaseTileModule.provideDiskCachedPicasso and returns the result after a null check.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseTileModule_ProvideDiskCachedPicassoFactory implements Factory<Picasso> {
    public final Provider<Context> contextProvider;
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Providers are matched by position: the second is the OkHttpClient and the third is the debug
     * options manager, even though the fields are declared in another order.
     */
    public BaseTileModule_ProvideDiskCachedPicassoFactory(Provider<Context> provider, Provider<OkHttpClient> provider2, Provider<DebugOptionsFeatureManager> provider3) {
        this.contextProvider = provider;
        this.okHttpClientProvider = provider2;
        this.debugOptionsFeatureManagerProvider = provider3;
    }

    public static BaseTileModule_ProvideDiskCachedPicassoFactory create(Provider<Context> provider, Provider<OkHttpClient> provider2, Provider<DebugOptionsFeatureManager> provider3) {
        return new BaseTileModule_ProvideDiskCachedPicassoFactory(provider, provider2, provider3);
    }

    public static Picasso provideDiskCachedPicasso(Context context, OkHttpClient okHttpClient, DebugOptionsFeatureManager debugOptionsFeatureManager) {
        Picasso picasso = BaseTileModule.provideDiskCachedPicasso(context, okHttpClient, debugOptionsFeatureManager);
        // Throws a NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }

    @Override // javax.inject.Provider
    public Picasso get() {
        return provideDiskCachedPicasso(this.contextProvider.get(), this.okHttpClientProvider.get(), this.debugOptionsFeatureManagerProvider.get());
    }
}
