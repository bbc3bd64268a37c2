/*
 * Declares a Retrofit call that creates an account by POSTing a multipart request to users. It
 * also declares the classes the reply is mapped into.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostUsersEndpoint {

    String ENDPOINT_PATTERN = "%s/users";

    @Multipart
    @POST(value = "users")
    Call<PostUsersResponse> createAccount(
            @Header("tile_client_uuid") String clientUuidHeader,
            @Header("tile_request_timestamp") String requestTimeStamp,
            @Header("tile_request_signature") String signature,
            @Part("email") String email,
            @Part("password") String password,
            @Part("clientUUID") String clientUuid,
            @Part("locale") String locale
    );

    class PostUsersResponse {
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
