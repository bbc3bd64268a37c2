/*
 * Implements those calls in three steps: build signed header values, ask the network delegate for
 * the Retrofit endpoint service, and await the HTTP response. The response's code, success flag,
 * message, parsed body and error text are then copied into an ApiResponse. Each method repeats
 * these steps, so a change to how responses are wrapped must be made in all three. Exceptions
 * thrown by the service call, such as network failures, are not caught here and reach the caller.
 */
package com.pelsaza.antitheft.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.network.responses.ApiResponse
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

/**
 * The delegates and clock are plain constructor parameters passed up to ApiBase, so the
 * networkDelegate and getHeaderFields used in the methods below are the ones ApiBase provides.
 */
class AntiTheftApiImpl(
    networkDelegate: NetworkDelegate,
    authenticationDelegate: AuthenticationDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), AntiTheftApi {

    override suspend fun getAntiTheftStatus(userUuid: String): ApiResponse<AntiTheftStatusResponse> {
        // The path format and user uuid feed getHeaderFields, which yields the client uuid,
        // timestamp and signature sent as headers; the format mirrors the endpoint path
        // anti-theft/{userUuid}.
        val headers = getHeaderFields("%s/anti-theft/%s", userUuid)
        val service = networkDelegate.getS3Service(AntiTheftEndpoint::class.java)

        return service.getAntiTheftStatus(
            userUuid,
            headers.clientUuid,
            headers.timestamp,
            headers.signature
        ).run {
            // Retrofit gives a null body() when the call is not successful, and errorBody() is
            // non-null only then; reading it to a string consumes that stream, so it is read once,
            // here.
            ApiResponse(
                statusCode = raw().code,
                isSuccessful = isSuccessful,
                message = raw().message,
                responseData = body(),
                errorBody = errorBody()?.string()
            )
        }
    }

    override suspend fun toggleAntiTheftMode(
        userUuid: String,
        enable: Boolean
    ): ApiResponse<AntiTheftStatusResponse> {

        // Same header recipe as the status read, since both calls hit anti-theft/{userUuid}; only
        // the HTTP method and the body differ.
        val headers = getHeaderFields("%s/anti-theft/%s", userUuid)
        val service = networkDelegate.getS3Service(AntiTheftEndpoint::class.java)

        // The POST body is AntiTheftStatus(enable, null), so only the enabled flag is set and the
        // verification status is left null.
        return service.toggleAntiTheftMode(
            userUuid = userUuid,
            headerClientUuid = headers.clientUuid,
            timeStamp = headers.timestamp,
            requestSignature = headers.signature,
            antiTheftStatus = AntiTheftStatus(enable, null)
        ).run {
            ApiResponse(
                statusCode = raw().code,
                isSuccessful = isSuccessful,
                message = raw().message,
                responseData = body(),
                errorBody = errorBody()?.string()
            )
        }
    }

    override suspend fun getVerificationData(userUuid: String): ApiResponse<VerificationDataResponse> {

        // Uses the user-verification format so the header values are built from the path this call
        // targets.
        val headers = getHeaderFields("%s/user-verification/%s", userUuid)
        val service = networkDelegate.getS3Service(AntiTheftEndpoint::class.java)

        return service.getVerificationData(
            userUuid = userUuid,
            headerClientUuid = headers.clientUuid,
            timeStamp = headers.timestamp,
            requestSignature = headers.signature
        ).run {
            // Wrapped the same way as the other two calls; responseData holds the
            // VerificationDataResponse only on success.
            ApiResponse(
                statusCode = raw().code,
                isSuccessful = isSuccessful,
                message = raw().message,
                responseData = body(),
                errorBody = errorBody()?.string()
            )
        }
    }
}
