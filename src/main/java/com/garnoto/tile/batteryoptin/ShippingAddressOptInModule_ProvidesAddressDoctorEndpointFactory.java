package com.garnoto.tile.batteryoptin;

import com.pelsaza.lib.swagger.address.doctor.apis.UsersProcessApi;
import com.pelsaza.lib.swagger.address.doctor.infrastructure.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory implements Provider {
  /**
   * Every call builds a new ApiClient and OkHttpClient; nothing is cached here.
   */
  public static UsersProcessApi provideAddressDoctorEndpoint() {
    ApiClient client = new ApiClient();
    OkHttpClient.Builder clientBuilder = (OkHttpClient.Builder) client.clientBuilder.getValue();
    OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
    Retrofit.Builder retrofitBuilder = (Retrofit.Builder) client.retrofitBuilder.getValue();
    // The client is set on the builder before the API is built from it.
    retrofitBuilder.b = okHttpClient;
    UsersProcessApi api = retrofitBuilder.b().b(UsersProcessApi.class);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
