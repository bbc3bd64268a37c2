/*
 * Gives an EndpointDialog that already exists its ApiEndpoints field through Dagger's
 * members-injection contract. The provider is asked for a value on each injectMembers call, and
 * the value goes straight into the field.
 */
package com.garnoto.tile.dialogs;

import javax.inject.Provider;
import com.pelsaza.android.network.ApiEndpoints;

import dagger.MembersInjector;

public final class EndpointDialog_MembersInjector implements MembersInjector<EndpointDialog> {
  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public EndpointDialog_MembersInjector(Provider<ApiEndpoints> apiEndpointsProvider) {
    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  public static MembersInjector<EndpointDialog> create(Provider<ApiEndpoints> apiEndpointsProvider) {
    return new EndpointDialog_MembersInjector(apiEndpointsProvider);
  }

  @Override
  public void injectMembers(EndpointDialog instance) {
    injectApiEndpoints(instance, apiEndpointsProvider.get());
  }

  public static void injectApiEndpoints(EndpointDialog instance, ApiEndpoints apiEndpoints) {
    // No null check; whatever the provider returns replaces any earlier value.
    instance.apiEndpoints = apiEndpoints;
  }
}
