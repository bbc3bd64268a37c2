/*
 * Describes a Retrofit multipart PUT to users/{userUuid} that edits email, full name and profile
 * image, and returns the user entry in PutUserInfoResponse.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutUserInfoEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s";

    /**
     * Retrofit skips null parts, so a request can carry only some of email, full name and image
     * when the others are passed as null.
     */
    @Multipart
    @PUT("users/{userUuid}")
    Call<PutUserInfoResponse> editUserInfo(@Path("userUuid") String uuid,
                                           @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                           @Part("email") String email, @Part("full_name") String fullName, @Part("image_data") RequestBody imageData);

    class PutUserInfoResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public UserResourceEntry result;
    }

}
