/*
 * Creates the SplunkApi interface implementation from the Retrofit instance its provider yields on
 * each get(). Objects.requireNonNull rejects a null result with a NullPointerException that
 * carries the @Provides message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.analytics.api.SplunkApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSplunkApiFactory implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideSplunkApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SplunkApi api = this.retrofitProvider.get().create(SplunkApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
