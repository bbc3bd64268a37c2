/*
 * Implements the email-change API by pairing each operation with a Retrofit endpoint obtained from
 * the network delegate's S3 service. Each call first derives header fields from a URL template and
 * the current user uuid through the inherited getHeaderFields. It then sends the request and
 * reduces the reply to the raw HTTP status code and message in a GeneralResponse, without reading
 * the body. Non-2xx statuses return normally for toResult to classify, while network failures
 * surface as exceptions thrown from the suspend call.
 */
package com.pelsaza.changeemail.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.changeemail.data.responses.GeneralResponse

class EmailChangeApiImpl(
    networkDelegate: NetworkDelegate,
    authenticationDelegate: AuthenticationDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), EmailChangeApi {
    override suspend fun changeEmail(email: String, password: String?): GeneralResponse {
        // Requires a non-null userUuid; the !! throws NullPointerException before any request is
        // sent.
        val fields = getHeaderFields(changeEmailUrl, authenticationDelegate.userUuid!!)

        // Only the client uuid from the fields is forwarded, because this endpoint declares no
        // timestamp or signature headers.
        val response = networkDelegate.getS3Service(EmailChangeEndpoint::class.java).changeEmail(
            authenticationDelegate.userUuid!!,
            fields.clientUuid,
            email,
            password,
        )
        return response.raw().run {
            GeneralResponse(message, code)
        }
    }

    override suspend fun confirmEmail(confirmationCode: String, password: String?): GeneralResponse {
        // Timestamp and signature come from the confirmation URL template filled with the user uuid.
        val fields = getHeaderFields(confirmEmailUrl, authenticationDelegate.userUuid!!)

        val response = networkDelegate.getS3Service(ConfirmEmailEndpoint::class.java).confirmEmail(
            authenticationDelegate.userUuid!!,
            fields.clientUuid,
            fields.timestamp,
            fields.signature,
            confirmationCode,
            password,
        )
        return response.raw().run {
            GeneralResponse(message, code)
        }
    }

    override suspend fun cancelEmailChange(): GeneralResponse {
        val fields = getHeaderFields(cancelChangeEmailUrl, authenticationDelegate.userUuid!!)

        val response = networkDelegate.getS3Service(CancelEmailChangeEndpoint::class.java).cancelEmailChange(
            authenticationDelegate.userUuid!!,
            fields.clientUuid,
            fields.timestamp,
            fields.signature,
        )
        return response.raw().run {
            GeneralResponse(message, code)
        }
    }

    companion object {
        private const val changeEmailUrl = "%s/users/%s/emailchange/request"
        private const val confirmEmailUrl = "%s/users/%s/emailchange/confirmation"
        private const val cancelChangeEmailUrl = "%s/users/%s/emailchange/cancel"
    }
}
