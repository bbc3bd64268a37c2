/*
 * Declares the Retrofit endpoints for notifications: syncing the templated list, marking
 * notifications seen or read, thanking for a tile, setting a notification's state and posting a
 * templated notification. Every method takes the same three signing headers, tile_client_uuid,
 * tile_request_timestamp and tile_request_signature, which NotificationsApi fills from
 * getHeaderFields.
 */
package com.garnoto.tile.notificationcenter.api

import com.garnoto.tile.network.TileResponse
import com.pelsaza.android.network.retrofit.Moshi
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method here returns an RxJava Single except postTemplateNotification, which returns a
 * Call. putThankYou sends client_uuid as a multipart part, separate from the tile_client_uuid
 * header.
 */
interface NotificationsApiService {

    companion object {
        /**
         * Has two %s slots. NotificationsApi passes it, with the user uuid, to getHeaderFields for
         * every call here, whatever that call's own path is.
         */
        const val GET_ENDPOINT_PATTERN = "%s/users/%s/templated_notifications"
    }

    /**
     * Get Notifications
     */
    @Moshi
    @GET("users/{userUuid}/templated_notifications")
    fun syncNotifications(
        @Path("userUuid") userId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("image_density") density: String,
        @Query("timestamp") mostRecentNotificationTimestamp: Long
    ): Single<GetNotificationsResourceResponse>

    /**
     * Post Notification Seen
     */
    @Moshi
    @POST("users/{userUuid}/templated_notifications/seen")
    fun postNotificationsSeen(
        @Path("userUuid") userId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<TileResponse>

    /**
     * Post Notification Read
     */
    @Moshi
    @POST("users/{userUuid}/notifications/{notificationId}/read")
    fun postNotificationRead(
        @Path("userUuid") userId: String,
        @Path("notificationId") notificationId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<TileResponse>

    /**
     * Put thank you
     */
    @Moshi
    @Multipart
    @PUT("tiles/{tileUuid}/thankyou")
    fun putThankYou(
            @Path("tileUuid") tileUuid: String,
            @Part("client_uuid") clientUuid: String,
            @Header("tile_client_uuid") headerClientUuid: String,
            @Header("tile_request_timestamp") timeStamp: String,
            @Header("tile_request_signature") requestSignature: String
    ): Single<TileResponse>

    /**
     * Sets a notification's state. The request is form-encoded, so state travels as a state field
     * in the body.
     */
    @Moshi
    @FormUrlEncoded
    @PUT("users/{userUuid}/templated_notifications/{notificationUuid}/state")
    fun putNotificationState(
        @Path("userUuid") userId: String,
        @Path("notificationUuid") notificationUuid: String,
        @Field("state") state: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<TileResponse>

    @FormUrlEncoded
    @POST("users/{userUuid}/templated_notifications/")
    fun postTemplateNotification(
        @Path("userUuid") userId: String,
        @Field("notification_uuid") notificationUuid: String? = null,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Field("data") data: String
    ): Call<TemplateNotificationResult>
}
