/*
 * Wraps three signed calls to the contact service: fetching a user's contact, replacing a user's
 * contact email and phone, and replacing a tile's owner contact. Each method asks ApiBase's
 * getHeaderFields for a client uuid, timestamp and signature, built from a path template and the
 * uuid. It then creates a fresh Retrofit endpoint through the network delegate. Finally it repacks
 * the Retrofit Response into an ApiResponse carrying the HTTP code, success flag, message, body
 * and error text.
 */
package com.garnoto.tile.universalcontact.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.network.responses.ApiResponse
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class UniversalContactApiImpl(
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    authenticationDelegate: AuthenticationDelegate
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), UniversalContactApi {

    override suspend fun fetchContact(userUuid: String): ApiResponse<UniversalContactResponse> {
        // The template mirrors the users/{userUuid} path of the request made just below.
        val headerFields = getHeaderFields("%s/users/%s", userUuid)
        val result = networkDelegate.createEndpoint(UniversalContactEndpoint::class.java)
            .getOwnerContactInfo(
                userUuid,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature
            )
        // The parsed body is passed on unchanged and may be null when the call fails; the error
        // body becomes a string only when one is present.
        return ApiResponse(
            result.raw().code,
            result.isSuccessful,
            result.raw().message,
            result.body(),
            result.errorBody()?.string()
        )
    }

    override suspend fun createContact(
        userUuid: String,
        email: String,
        phone: String
    ): ApiResponse<String> {
        val headerFields = getHeaderFields("%s/users/%s", userUuid)
        val result = networkDelegate.createEndpoint(UniversalContactEndpoint::class.java)
            .updateOwnerContactInfo(
                userUuid,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature,
                email,
                phone
            )
        // Here the raw ResponseBody is read as plain text, so callers receive the server reply
        // unparsed.
        return ApiResponse(
            result.raw().code,
            result.isSuccessful,
            result.raw().message,
            result.body()?.string(),
            result.errorBody()?.string()
        )
    }

    override suspend fun updateContact(
        tileUuid: String,
        email: String,
        phone: String,
        name: String
    ): ApiResponse<String> {
        // The template switches to the tile owner_contact path so it matches
        // updateTileContactInfo.
        val headerFields = getHeaderFields("%s/tiles/%s/owner_contact", tileUuid)
        val result = networkDelegate.createEndpoint(UniversalContactEndpoint::class.java)
            .updateTileContactInfo(
                tileUuid,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature,
                UniversalContact(email, phone, name)
            )
        return ApiResponse(
            result.raw().code,
            result.isSuccessful,
            result.raw().message,
            result.body()?.string(),
            result.errorBody()?.string()
        )
    }

}
