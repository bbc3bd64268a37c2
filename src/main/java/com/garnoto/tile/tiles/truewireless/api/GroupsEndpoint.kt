/*
 * Declares the Retrofit GET for the user's groups, which sends last_modified_timestamp as a query
 * value along with the client uuid and request timestamp headers.
 */
package com.garnoto.tile.tiles.truewireless.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GroupsEndpoint {

    @GET("users/groups")
    fun getGroups(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
        @Query(value = "last_modified_timestamp")
        lastModifiedTimestamp: Long,
    ): Single<GroupsResponse>
}
