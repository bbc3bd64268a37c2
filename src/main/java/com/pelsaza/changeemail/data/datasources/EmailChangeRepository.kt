package com.pelsaza.changeemail.data.datasources

import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.data.responses.GeneralResponse

/**
 * The calls of the change-email screen; EmailRepository implements it alongside
 * ConfirmEmailRepository.
 */
interface EmailChangeRepository {
    suspend fun requestNewEmailChange(newEmail: String, password: String): Result<GeneralResponse>

    suspend fun cancelEmailChange(): Result<GeneralResponse>
}
