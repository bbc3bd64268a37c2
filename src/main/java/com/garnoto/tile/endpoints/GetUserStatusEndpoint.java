/*
 * Declares a Retrofit GET on users/{userUuid} that returns the user as a UserResourceEntry inside
 * the nested holder; PutChangeGiftRecipientEndpoint writes to the same path with PUT.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetUserStatusEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s";

    @GET("users/{userUuid}")
    Call<GetUserStatusResponse> getUserStatus(@Path("userUuid") String userUuid,
                                              @Header("tile_client_uuid") String clientUuid,
                                              @Header("tile_request_timestamp") String requestTimestamp,
                                              @Header("tile_request_signature") String requestSignature);

    /**
     * Same envelope as the other holders: version, result_code, revision and timestamp wrap the
     * typed result.
     */
    class GetUserStatusResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public UserResourceEntry result;
    }

}
