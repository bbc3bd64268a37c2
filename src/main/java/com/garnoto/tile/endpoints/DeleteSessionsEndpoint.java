/*
 * Declares a Retrofit DELETE on clients/{clientUuid}/sessions/{userUuid} whose reply is decoded
 * into the nested holder with an untyped result.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DeleteSessionsEndpoint {

    String ENDPOINT_PATTERN = "%s/clients/%s/sessions/%s";

    /**
     * Two client UUIDs appear: the path clientUuid names whose session is deleted and
     * senderClientUuid fills the tile_client_uuid header; they are separate parameters and need
     * not match, and Retrofit throws on a null path value.
     */
    @DELETE("clients/{clientUuid}/sessions/{userUuid}")
    Call<DeleteSessionsResponse> logOut(@Path("clientUuid") String clientUuid,
                                        @Path("userUuid") String userUuid,
                                        @Header("tile_client_uuid") String senderClientUuid,
                                        @Header("tile_request_timestamp") String requestTimestamp,
                                        @Header("tile_request_signature") String requestSignature);

    class DeleteSessionsResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public Object result;
    }

}
