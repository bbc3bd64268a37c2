/*
 * Retrofit declaration of account creation, a multipart POST to users. Its parts carry the
 * credentials, client UUID and locale, with signed tile_* headers.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface PostUsersEndpoint {

    /**
     * Unlike login, the client UUID travels as a multipart part rather than as a path segment.
     */
    @Multipart
    @POST("users")
    fun createAccount(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Part("email") email: String,
        @Part("password") password: String,
        @Part("password_hash") passwordHash: String,
        @Part("clientUUID") clientId: String,
        @Part("locale") locale: String
    ): Single<TileApiResponse<SignUpResponse>>

}
