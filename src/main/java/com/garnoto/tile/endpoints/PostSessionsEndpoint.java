/*
 * Declares a Retrofit call that logs in by POSTing a form-encoded email and password to
 * clients/{clientUuid}/sessions. It also declares the classes the reply is mapped into.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostSessionsEndpoint {

    String ENDPOINT_PATTERN = "%s/clients/%s/sessions";

    /**
     * The client UUID is sent twice, once in the path and once in the tile_client_uuid header. The
     * timestamp and signature headers accompany it.
     */
    @FormUrlEncoded
    @POST(value = "clients/{clientUuid}/sessions")
    Call<PostSessionsResponse> logIn(
            @Path("clientUuid") String clientUuid,
            @Header("tile_client_uuid") String clientUuidHeader,
            @Header("tile_request_timestamp") String requestTimeStamp,
            @Header("tile_request_signature") String signature,
            @Field("email") String email,
            @Field("password") String password
    );

    class PostSessionsResponse {
        public int version;
        public int revision;
        public int result_code;
        public String timestamp;
        public Result result;
    }

    class Result {
        public String client_uuid;
        public UserResourceEntry user;
    }
}
