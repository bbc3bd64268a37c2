/*
 * Implements UniversalContactApi on top of ApiBase. Each call first asks getHeaderFields for a
 * client UUID, timestamp and signature, built from a path format and an id. It then calls the
 * matching Retrofit endpoint with those three values as headers. The Retrofit Response is copied
 * into an ApiResponse holding the status code, success flag, message, body and error-body text.
 * The format passed to getHeaderFields mirrors that endpoint's relative path.
 */
package com.pelsaza.tile_settings.api.contact

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.network.responses.ApiResponse
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class UniversalContactApiImpl(
    networkDelegate: NetworkDelegate,
    authenticationDelegate: AuthenticationDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), UniversalContactApi {

    /**
     * The result of getHeaderFields is destructured by position, so its components must stay in
     * the order client UUID, timestamp, signature to line up with the header parameters.
     */
    override suspend fun updateOwnerContactInfo(
        userUuid: String,
        email: String,
        phone: String,
        regionCode: String
    ): ApiResponse<String> = getHeaderFields("%s/users/%s", userUuid).let { (clientUuid, timestamp, signature) ->
        networkDelegate.getS3Service(UniversalContactEndpoint::class.java).updateOwnerContactInfo(
            userUuid, clientUuid, timestamp, signature, email, phone, regionCode
        ).run {
            // Update responses come back as a raw ResponseBody, so the body is read into a String
            // here. A null body, as on an unsuccessful response, leaves responseData null.
            ApiResponse(
                statusCode = code(),
                isSuccessful = isSuccessful,
                message = message(),
                responseData = body()?.string(),
                errorBody = errorBody()?.string()
            )
        }
    }

    override suspend fun getOwnerContactInfo(userUuid: String): ApiResponse<UniversalContactResponse> =
        getHeaderFields("%s/users/%s", userUuid).let { (clientUuid, timestamp, signature) ->
            networkDelegate.getS3Service(UniversalContactEndpoint::class.java).getOwnerContactInfo(
                userUuid, clientUuid, timestamp, signature
            ).run {
                // Here Retrofit has already converted the body to UniversalContactResponse, so it
                // is passed through unchanged. Only the error body is read as text.
                ApiResponse(
                    statusCode = code(),
                    isSuccessful = isSuccessful,
                    message = message(),
                    responseData = body(),
                    errorBody = errorBody()?.string()
                )
            }
        }

    /**
     * Signed with the tile path format, unlike the two user calls, which share the users format.
     */
    override suspend fun getTileContactInfo(tileId: String): ApiResponse<UniversalContactResponse> =
        getHeaderFields("%s/tiles/%s/owner_contact", tileId).let { (clientUuid, timestamp, signature) ->
            networkDelegate.getS3Service(UniversalContactEndpoint::class.java).getTileContactInfo(
                tileId, clientUuid, timestamp, signature
            ).run {
                ApiResponse(
                    statusCode = code(),
                    isSuccessful = isSuccessful,
                    message = message(),
                    responseData = body(),
                    errorBody = errorBody()?.string()
                )
            }
        }

    /**
     * The owner update sends separate multipart fields, but the tile update packs all four values
     * into one UniversalContact body.
     */
    override suspend fun updateTileContactInfo(
        tileId: String,
        email: String,
        phone: String,
        regionCode: String,
        message: String
    ): ApiResponse<String> = getHeaderFields("%s/tiles/%s/owner_contact", tileId).let { (clientUuid, timestamp, signature) ->
        networkDelegate.getS3Service(UniversalContactEndpoint::class.java).updateTileContactInfo(
            tileId, clientUuid, timestamp, signature, UniversalContact(email, phone, regionCode, message)
        ).run {
            ApiResponse(
                statusCode = code(),
                isSuccessful = isSuccessful,
                message = message(),
                responseData = body()?.string(),
                errorBody = errorBody()?.string()
            )
        }
    }
}
