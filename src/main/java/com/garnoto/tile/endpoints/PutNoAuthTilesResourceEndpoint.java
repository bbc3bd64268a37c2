/*
 * Declares a Retrofit multipart PUT on tiles/{tileUuid} that sends a full tile record (owner,
 * status, lost flag, timestamps, image data, firmware, replaced tile, tile type and group) and
 * decodes the shared PostAuthTilesResourceEndpoint.Response. The same path also takes POST in
 * PostAuthTilesResourceEndpoint, a status-only PUT in PutChangeStatusEndpoint and DELETE in
 * DeleteChangeStatusEndpoint.
 */
package com.garnoto.tile.endpoints;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutNoAuthTilesResourceEndpoint {

        /**
         * Same format pattern as the other tiles/{tileUuid} endpoints: the first %s takes a prefix
         * and the second the tile UUID.
         */
        String ENDPOINT_PATTERN = "%s/tiles/%s";

        /**
         * Every value is a String or RequestBody, so each part, including is_lost and the
         * timestamps, is sent only when non-null; image_data goes as the given RequestBody with
         * its own content type, and tileUuid fills the path while tileUuidPart fills tile_uuid.
         */
        @PUT("tiles/{tileUuid}")
        @Multipart
        Call<PostAuthTilesResourceEndpoint.Response> addTile(@Path("tileUuid") String tileUuid,
                                                             @Header("tile_client_uuid") String clientUuid,
                                                             @Header("tile_request_timestamp") String requestTimestamp,
                                                             @Header("tile_request_signature") String requestSignature,
                                                             @Part("tile_uuid") String tileUuidPart,
                                                             @Part("name") String name,
                                                             @Part("status") String status,
                                                             @Part("owner_user_uuid") String ownerUuid,
                                                             @Part("is_lost") String isLost,
                                                             @Part("registration_timestamp") String registrationTimestamp,
                                                             @Part("last_modified_timestamp") String lastModifiedTimestamp,
                                                             @Part("activation_timestamp") String activationTimestamp,
                                                             @Part("image_data") RequestBody imageData,
                                                             @Part("firmware_version") String firmwareVersion,
                                                             @Part("replaced_tile_uuid") String replacedTileUuid,
                                                             @Part("tile_type") String tileType,
                                                             @Part("group_id") String groupId);

}
