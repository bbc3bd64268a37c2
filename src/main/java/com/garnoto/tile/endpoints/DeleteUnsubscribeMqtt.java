/*
 * Declares a Retrofit call that sends an HTTP DELETE to messaging/unsubscribe, relative to the
 * base URL, with the client id, request timestamp and signature as headers.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;

public interface DeleteUnsubscribeMqtt {
  /**
   * Format string whose one %s takes a base address and gives the same path as the annotation.
   */
  String ENDPOINT_PATTERN = "%s/messaging/unsubscribe";

  @DELETE("messaging/unsubscribe")
  Call<TileResponse> unsubscribedMqtt(@Header("tile_client_uuid") String clientUuid,
                                                   @Header("tile_request_timestamp") String timestamp,
                                                   @Header("tile_request_signature") String signature);
}
