/*
 * Declares the Retrofit calls behind UniversalContactApiImpl: two GETs and two PUTs under
 * users/{userUuid} and tiles/{tileUuid}/owner_contact. Every call carries the same three request
 * headers for client UUID, timestamp and signature. The GETs return a parsed
 * UniversalContactResponse, and the PUTs return the raw ResponseBody for the caller to read.
 */
package com.pelsaza.tile_settings.api.contact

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
     * Sends the contact as a single converted request body, whereas the owner update below sends
     * separate multipart parts.
     */
    @PUT("tiles/{tileUuid}/owner_contact")
    @Moshi
    suspend fun updateTileContactInfo(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body universalContact: UniversalContact
    ): Response<ResponseBody>

    @GET("users/{userUuid}")
    suspend fun getOwnerContactInfo(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Response<UniversalContactResponse>

    @GET("tiles/{tileUuid}/owner_contact")
    suspend fun getTileContactInfo(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Response<UniversalContactResponse>

    /**
     * Multipart form: each String goes out as its own part named by its snake_case key. The user
     * PUT body therefore holds three parts rather than one JSON object.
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
        @Part("universal_contact_phone_region_code") regionCode: String
    ): Response<ResponseBody>
}
