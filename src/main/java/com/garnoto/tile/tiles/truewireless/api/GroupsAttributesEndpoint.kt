/*
 * Declares the Retrofit calls that remove or change a group's attributes; both return a
 * GroupsAttributesResponse Single.
 */
package com.garnoto.tile.tiles.truewireless.api

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsAttributesEndpoint {

    /**
     * Retrofit adds one attribute query parameter for each entry in the list, so two entries give
     * two attribute parameters.
     */
    @DELETE("groups/{group_id}/attributes")
    fun deleteGroupAttributes(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
        @Path(value = "group_id")
        groupId: String,
        @Query(value = "attribute")
        attributes: List<String>,
    ): Single<GroupsAttributesResponse>

    /**
     * The request is sent as multipart form data, with each non-null argument as one named part
     * and null arguments left out.
     */
    @Multipart
    @PUT("groups/{group_id}/attributes")
    fun putGroupAttributes(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
        @Path(value = "group_id")
        groupId: String,
        @Part(value = "name") name: String?,
        @Part(value = "image_data") imageData: RequestBody?,
        @Part(value = "visible") visible: Boolean?,
        @Part(value = "archetype")
        archetype: String?,
    ): Single<GroupsAttributesResponse>
}
