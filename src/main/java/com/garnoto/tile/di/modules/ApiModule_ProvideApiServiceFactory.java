/*
 * Builds the ApiService interface implementation with Retrofit.create, resolving the Retrofit
 * provider on each get(). The null check turns a null service into a NullPointerException with the
 * @Provides message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.ApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ApiService service = this.retrofitProvider.get().create(ApiService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
