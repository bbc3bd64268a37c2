/*
 * Declares the Retrofit suspend calls for contact data, keyed by tile uuid or by user uuid. Every
 * call takes the same three headers: client uuid, request timestamp and request signature, which
 * the caller must compute beforehand. The two reads return a parsed UniversalContactResponse,
 * while the two writes return the raw ResponseBody.
 */
package com.garnoto.tile.universalcontact.api

import com.pelsaza.android.network.retrofit.Moshi
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UniversalContactEndpoint {

    /**
     * Reads the contact stored for a tile, using the same response shape as the user lookup below.
     */
    @GET("tiles/{tileUuid}/owner_contact")
    suspend fun getTileContactInfo(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
    ): Response<UniversalContactResponse>

    /**
     * Sends the whole UniversalContact object as the request body; this is the only call here
     * carrying the networking library's Moshi annotation.
     */
    @Moshi
    @PUT("tiles/{tileUuid}/owner_contact")
    suspend fun updateTileContactInfo(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body universalContact: UniversalContact,
    ): Response<ResponseBody>

    @GET("users/{userUuid}")
    suspend fun getOwnerContactInfo(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
    ): Response<UniversalContactResponse>

    /**
     * Multipart form: email and phone go as separate named parts rather than as a JSON body, so
     * both non-null values must be supplied even when only one changes.
     */
    @Multipart
    @PUT("users/{userUuid}")
    suspend fun updateOwnerContactInfo(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Part("universal_contact_email") email: String,
        @Part("universal_contact_phone") phone: String,
    ): Response<ResponseBody>

}
