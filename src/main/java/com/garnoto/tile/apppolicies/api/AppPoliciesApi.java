/*
 * Declares two ways to fetch app properties: asynchronously through a TileCallbackAsync, or
 * blocking and returning the Retrofit Response.
 */
package com.garnoto.tile.apppolicies.api;

import com.garnoto.tile.network.TileCallbackAsync;

import retrofit2.Response;

public interface AppPoliciesApi {

    void getAppProperties(String authToken, TileCallbackAsync<GetAppPropertiesEndpoint.GetAppPropertiesResponse> callback);

    Response<GetAppPropertiesEndpoint.GetAppPropertiesResponse> getAppPropertiesSynchronous(String authToken);
}
