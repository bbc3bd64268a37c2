/*
 * Declares a Retrofit GET on clients/{clientUuid}/sessions that returns the raw OkHttp
 * ResponseBody, so the caller parses it and must close it; the path UUID and the sender header are
 * independent values.
 */
package com.garnoto.tile.endpoints;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetClientSession {

    String ENDPOINT_PATTERN = "%s/clients/%s/sessions";

    @GET("clients/{clientUuid}/sessions")
    Call<ResponseBody> getClientSession(@Path("clientUuid") String clientUuid,
                                        @Header("tile_client_uuid") String senderClientUuid,
                                        @Header("tile_request_timestamp") String requestTimestamp,
                                        @Header("tile_request_signature") String requestSignature);
}
