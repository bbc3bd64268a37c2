/*
 * Declares the asynchronous Retrofit GET that lists a user's trusted places, along with the types
 * its JSON reply is read into. The reply is an envelope holding a timestamp, version, revision and
 * result code around a list of places, and each place carries coordinates, radius, type, address,
 * label and IDs.
 */
package com.garnoto.tile.keysmartalert.endpoints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetTrustedPlacesEndpoint {

    /**
     * The leading placeholder comes before the path, and the second one takes the user ID.
     */
    String ENDPOINT_PATTERN = "%s/places/trusted/%s";

    @GET("/places/trusted/{userUuid}")
    void getTrustedPlaces(@Path("userUuid") String userUuid,
                          @Header("tile_client_uuid") String clientUuid,
                          @Header("tile_request_timestamp") String requestTimestamp,
                          @Header("tile_request_signature") String requestSignature,
                          Callback<GetTrustedPlaceResourceResponse> callback);

    class GetTrustedPlaceResourceResponse {
        public String timestamp;
        public int version;
        public int revision;
        public int result_code;
        public List<TrustedPlaceResult> result;
    }

    class TrustedPlaceResult {
        public double latitude;
        public double longitude;
        public float radius;
        public String type;
        public String address;
        public String label;
        /**
         * Gson reads these snake_case keys into camelCase fields, while every other field matches
         * its key by name.
         */
        @SerializedName("trusted_place_uuid")
        public String trustedPlaceUuid;
        @SerializedName("user_uuid")
        public String userUuid;
    }
}
