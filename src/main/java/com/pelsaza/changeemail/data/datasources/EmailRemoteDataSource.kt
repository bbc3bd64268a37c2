/*
 * Wraps each EmailChangeApi call so callers get a Result instead of an exception: the raw response
 * goes through toResult, and an IOException becomes a NetworkError carrying the cause. Only
 * IOException is caught, so any other exception thrown by the API escapes to the caller.
 */
package com.pelsaza.changeemail.data.datasources

import com.pelsaza.changeemail.api.EmailChangeApi
import com.pelsaza.changeemail.common.ChangeEmailError
import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.common.toResult
import com.pelsaza.changeemail.data.responses.GeneralResponse
import java.io.IOException

class EmailRemoteDataSource (val emailChangeApi: EmailChangeApi) {
    suspend fun cancelEmailChange(): Result<GeneralResponse> {
        return try {
            val response = emailChangeApi.cancelEmailChange()
            toResult(response)
        } catch (e: IOException) {
            // The IOException is kept as the cause so the original failure stays available to
            // whoever reads the error.
            Result.Error(ChangeEmailError.NetworkError(cause = e))
        }
    }

    suspend fun changeEmail(oldEmail: String, newEmail: String): Result<GeneralResponse> {
        return try {
            val response = emailChangeApi.changeEmail(oldEmail, newEmail)
            toResult(response)
        } catch (e: IOException) {
            Result.Error(ChangeEmailError.NetworkError(cause = e))
        }
    }

    suspend fun confirmEmail(firebaseToken: String, authToken: String): Result<GeneralResponse> {
        return try {
            val result = emailChangeApi.confirmEmail(firebaseToken, authToken)
            toResult(result)
        } catch (e: IOException) {
            Result.Error(ChangeEmailError.NetworkError(cause = e))
        }
    }
}
