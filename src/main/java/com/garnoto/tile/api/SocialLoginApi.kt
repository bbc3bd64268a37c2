/*
 * Declares social sign-in operations, each selected by a type string and each reporting through a
 * Retrofit Callback.
 */
package com.garnoto.tile.api

import com.garnoto.tile.endpoints.DeleteAuthSocialEndpoint
import com.garnoto.tile.endpoints.PostAuthSocialEndpoint
import com.garnoto.tile.endpoints.PostAuthSocialLinkEndpoint

import okhttp3.ResponseBody

import retrofit2.Callback

interface SocialLoginApi {

    fun authenticateAccount(
        type: String,
        token: String,
        callback: Callback<PostAuthSocialEndpoint.PostAuthSocialResponse>
    )

    fun linkAccount(
        type: String,
        token: String,
        callback: Callback<PostAuthSocialLinkEndpoint.PostAuthSocialLinkResponse>
    )

    /**
     * Takes only the type, with no token, unlike authenticateAccount and linkAccount.
     */
    fun deleteAccount(
        type: String,
        callback: Callback<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse>
    )

    /**
     * Unlike the other three methods, this one receives an untyped ResponseBody instead of an
     * endpoint response class.
     */
    fun addPasswordToTileAccount(
        email: String,
        password: String,
        type: String,
        callback: Callback<ResponseBody>
    )
}
