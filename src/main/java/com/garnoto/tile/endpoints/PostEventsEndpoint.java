/*
 * Declares a Retrofit multipart POST to events/upload that sends an events file with its hash
 * method, hash value and a priority flag; the reply exposes only result_code.
 */
package com.garnoto.tile.endpoints;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostEventsEndpoint {

    String ENDPOINT_PATTERN = "%s/events/upload";

    /**
     * highPriority is a primitive boolean, so that part is always sent; the String and RequestBody
     * parts may be null and are then left out.
     */
    @Multipart
    @POST("events/upload")
    Call<EventsResponse> uploadEvents(@Header("tile_client_uuid") String clientUuid,
                                      @Header("tile_request_timestamp") String requestTimestamp,
                                      @Header("tile_request_signature") String requestSignature,
                                      @Part("events_file") RequestBody eventsFile,
                                      @Part("hash_method") String hashMethod,
                                      @Part("hash_value") String hashValue,
                                      @Part("high_priority") boolean highPriority);

    class EventsResponse {

        /**
         * Gson maps the snake_case key onto the camelCase field; if the key is absent the field
         * keeps its default of 0.
         */
        @SerializedName("result_code")
        public int resultCode;
    }
}
