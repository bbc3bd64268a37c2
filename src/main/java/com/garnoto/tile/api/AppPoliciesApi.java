/*
 * Asynchronously fetches app properties, handing the response or failure to a Retrofit callback.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.GetAppPropertiesEndpoint;

import retrofit.Callback;

public interface AppPoliciesApi {

    void getAppProperties(String authToken,
                          Callback<GetAppPropertiesEndpoint.GetAppPropertiesResponse> cb);
}
