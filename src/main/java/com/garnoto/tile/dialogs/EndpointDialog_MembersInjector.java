package com.garnoto.tile.dialogs;

import com.pelsaza.android.network.ApiEndpoints;

import dagger.MembersInjector;

/**
 * Writes apiEndpoints directly, so that EndpointDialog field must stay non-private.
 */
public final class EndpointDialog_MembersInjector implements MembersInjector<EndpointDialog> {
  public static void injectApiEndpoints(EndpointDialog instance, ApiEndpoints apiEndpoints) {
    instance.apiEndpoints = apiEndpoints;
  }
}
