/*
 * Supplies a NotificationsApiService by taking a Retrofit instance from the injected provider on
 * each get() call and having Retrofit build an implementation of the service interface.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.notificationcenter.api.NotificationsApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNotificationsApiServiceFactory implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideNotificationsApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideNotificationsApiService(this.retrofitProvider.get());
    }

    public static NotificationsApiService provideNotificationsApiService(Retrofit retrofit) {
        NotificationsApiService service = retrofit.create(NotificationsApiService.class);
        if (service != null) {
            return service;
        }
        // A null from retrofit.create is rejected here with a NullPointerException instead of
        // being handed to the injection graph, because this provider method is not marked
        // nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
