package com.pelsaza.changeemail.data.datasources

import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.data.responses.GeneralResponse

/**
 * The calls of the confirm-email screen; EmailRepository implements it alongside
 * EmailChangeRepository.
 */
interface ConfirmEmailRepository {
    suspend fun confirmEmailChange(confirmationCode: String, password: String): Result<GeneralResponse>

    suspend fun requestNewEmailChange(newEmail: String, password: String): Result<GeneralResponse>

    suspend fun cancelEmailChange(): Result<GeneralResponse>
}
