package com.pelsaza.changeemail.api

import com.pelsaza.changeemail.data.responses.GeneralResponse

/**
 * Helper class for Change Email network calls.
 */
interface EmailChangeApi {

    /**
     * Request a Change Email call, to the given [email] and uses the [password] for authorization (optional).
     */
    suspend fun changeEmail(email: String, password: String?): GeneralResponse

    /**
     * Confirm a Change Email request with the [confirmationCode] and the [password] for authorization (optional).
     */
    suspend fun confirmEmail(confirmationCode: String, password: String?): GeneralResponse

    /**
     * Cancel a change email request.
     */
    suspend fun cancelEmailChange(): GeneralResponse
}
