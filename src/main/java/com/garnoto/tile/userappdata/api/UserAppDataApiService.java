/*
 * Retrofit declarations for reading and writing one user's app data at users/{user_uuid}/app_data.
 * Each call takes the three signing headers plus the user UUID as the path segment.
 */
package com.garnoto.tile.userappdata.api;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserAppDataApiService {

    /**
     * Format string with two %s slots, which UserAppDataApi passes to getHeaderFields together
     * with the user UUID.
     */
    String USER_APP_DATA_ENDPOINT_PATTERN = "%s/users/%s/app_data";

    @FormUrlEncoded
    @PUT("users/{user_uuid}/app_data")
    Call<TileResponse> putUserAppData(@Header("tile_client_uuid") String clientUuid,
            @Header("tile_request_timestamp") String timestamp, @Header("tile_request_signature") String signature,
            @Path("user_uuid") String userUuid, @Field("app_data") String data);

    /**
     * The caller's last known revision is sent as the last_seen_revision query parameter.
     */
    @GET("users/{user_uuid}/app_data")
    Call<UserAppDataResponse> getUserAppData(@Header("tile_client_uuid") String clientUuid,
            @Header("tile_request_timestamp") String timestamp, @Header("tile_request_signature") String signature,
            @Path("user_uuid") String userUuid, @Query("last_seen_revision") int lastSeenRevision);
}
