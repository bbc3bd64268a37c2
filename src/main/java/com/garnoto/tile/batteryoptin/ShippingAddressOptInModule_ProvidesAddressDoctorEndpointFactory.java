/*
 * Dagger provider of the UsersProcessApi service; get and the static method each build a new
 * ApiClient and create the service from it.
 */
package com.garnoto.tile.batteryoptin;

import com.pelsaza.lib.swagger.address.doctor.apis.UsersProcessApi;
import com.pelsaza.lib.swagger.address.doctor.infrastructure.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory implements Provider {
  @Override
  public UsersProcessApi get() {
    return providesAddressDoctorEndpoint();
  }

  public static UsersProcessApi providesAddressDoctorEndpoint() {
    ApiClient client = new ApiClient();
    UsersProcessApi api = client.createService(UsersProcessApi.class);
    // Fails at once if createService returned null, because a provides method may not return null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
