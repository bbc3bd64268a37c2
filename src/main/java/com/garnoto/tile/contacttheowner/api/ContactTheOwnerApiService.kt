/*
 * Declares the Retrofit PUT call that uploads an OwnerContact body for one tile and returns a
 * Single that emits the parsed OwnerContactResponse.
 */
package com.garnoto.tile.contacttheowner.api

import com.pelsaza.android.data.table.OwnerContact
import com.pelsaza.android.network.retrofit.Moshi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ContactTheOwnerApiService {

    /**
     * The caller must supply the client uuid, timestamp and signature header strings on every
     * call, and tileId fills the {tile_uuid} path segment.
     */
    @Moshi
    @PUT("tiles/{tile_uuid}/owner_contact")
    fun updateOwnerContact(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Path("tile_uuid") tileId: String,
        @Body ownerContact: OwnerContact
    ): Single<OwnerContactResponse>
}
