/*
 * A Retrofit interface that posts a prepared request body to the event collector endpoint.
 * SplunkUploadJob executes the returned Call synchronously.
 */
package com.garnoto.tile.analytics.api;

import com.garnoto.tile.network.TileResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * HTTP Event Collector API.
 *
 */
@Deprecated
public interface SplunkApi {

    @POST("/services/collector/event")
    Call<TileResponse> sendEvent(@Body RequestBody body);
}
