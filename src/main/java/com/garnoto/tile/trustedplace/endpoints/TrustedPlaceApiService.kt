/*
 * Retrofit declarations for the trusted-place endpoints under places/trusted, each scoped by the
 * user UUID in the path and sending client UUID, timestamp and signature headers. Get returns the
 * full list. Post creates a place and put updates one from form-encoded fields, and both parse an
 * UpdateTrustedPlaceResourceResponse2. Delete reports only completion. The companion holds format
 * patterns for the same paths.
 */
package com.garnoto.tile.trustedplace.endpoints

import com.pelsaza.android.network.retrofit.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TrustedPlaceApiService {

    /**
     * The headers are arguments on every call, so the caller must supply a timestamp and a
     * matching signature for each request.
     */
    @GET("places/trusted/{userUuid}")
    @Moshi
    fun getTrustedPlaces(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Path("userUuid") userId: String
    ): Single<GetTrustedPlaceResourceResponse>

    /**
     * Every field is required and non-null, so label must be passed even when it is empty.
     */
    @FormUrlEncoded
    @POST("places/trusted/{userUuid}")
    @Moshi
    fun postTrustedPlace(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Path("userUuid") userUuid: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("radius") radius: Float,
        @Field("type") type: String,
        @Field("address") address: String,
        @Field("label") label: String
    ): Single<UpdateTrustedPlaceResourceResponse2>

    @FormUrlEncoded
    @PUT("places/trusted/{user_uuid}/{trusted_place_uuid}")
    @Moshi
    fun putTrustedPlace(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Path("user_uuid") userUuid: String,
        @Path("trusted_place_uuid") trustedPlaceUuid: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("radius") radius: Float,
        @Field("type") type: String,
        @Field("address") address: String,
        @Field("label") label: String
    ): Single<UpdateTrustedPlaceResourceResponse2>

    @DELETE("places/trusted/{user_uuid}/{trusted_place_uuid}")
    @Moshi
    fun deleteTrustedPlace(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Path("user_uuid") userUuid: String,
        @Path("trusted_place_uuid") trustedPlaceUuid: String
    ): Completable

    companion object {
        /**
         * Each pattern has one more %s in front than its annotation path; for example, formatting
         * with a prefix and a user id u gives prefix/places/trusted/u.
         */
        const val GET_ENDPOINT_PATTERN = "%s/places/trusted/%s"
        const val POST_ENDPOINT_PATTERN = "%s/places/trusted/%s"
        /**
         * PUT and DELETE share one pattern with a third slot for the trusted place id, just as
         * POST repeats GET's.
         */
        const val PUT_ENDPOINT_PATTERN = "%s/places/trusted/%s/%s"
        const val DELETE_ENDPOINT_PATTERN = "%s/places/trusted/%s/%s"
    }
}
