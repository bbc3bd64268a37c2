/*
 * Describes a Retrofit form-url-encoded PUT to users/{userUuid}/email that sends a new email
 * address and returns the user entry in PutUserEmailResponse.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutUserEmailEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/email";

    /**
     * Unlike the multipart endpoints, the email travels as a URL-encoded form field, so characters
     * such as @ are percent-encoded in the body.
     */
    @FormUrlEncoded
    @PUT("users/{userUuid}/email")
    Call<PutUserEmailResponse> putUserEmail(@Path("userUuid") String userUuid,
                                            @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                            @Field("email") String email);

    class PutUserEmailResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public UserResourceEntry result;
    }
}
