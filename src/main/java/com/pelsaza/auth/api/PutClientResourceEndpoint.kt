/*
 * Retrofit declaration of client registration, a form-encoded PUT to clients/{clientUuid}. Its
 * fields describe the app, OS, device, push token and locale, and the server answers with a
 * ClientResponse.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface PutClientResourceEndpoint {

    /**
     * Every field except beta_option is a non-null String, so callers must turn a missing value
     * such as the device name into a string first. Retrofit sends the Boolean as its text form.
     */
    @FormUrlEncoded
    @PUT("clients/{clientUuid}")
    fun registerClient(
        @Path("clientUuid") clientId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Field("registration_timestamp") registrationTimestamp: String,
        @Field("app_id") appId: String,
        @Field("app_version") appVersion: String,
        @Field("os_name") osName: String,
        @Field("os_release") osRelease: String,
        @Field("model") model: String,
        @Field("user_device_name") userDeviceName: String,
        @Field("push_notification_token") pushNotificationToken: String,
        @Field("locale") locale: String,
        @Field("beta_option") isBetaApp: Boolean
    ): Single<TileApiResponse<ClientResponse>>

}
