/*
 * Produces the PromoCardApiService implementation by asking the Retrofit instance from its
 * provider to create one on each get(), so its calls share that Retrofit's configuration. A null
 * result is rejected with a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.homescreen.promocard.PromoCardApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePromoCardApiServiceFactory implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidePromoCardApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        PromoCardApiService service = this.retrofitProvider.get().create(PromoCardApiService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
