/*
 * Serves both screen interfaces from one EmailRemoteDataSource, so the shared
 * requestNewEmailChange and cancelEmailChange signatures resolve to a single implementation each.
 */
package com.pelsaza.changeemail.data.repositories

import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.data.datasources.ConfirmEmailRepository
import com.pelsaza.changeemail.data.datasources.EmailChangeRepository
import com.pelsaza.changeemail.data.datasources.EmailRemoteDataSource
import com.pelsaza.changeemail.data.responses.GeneralResponse

class EmailRepository(private val dataSource: EmailRemoteDataSource) : ConfirmEmailRepository, EmailChangeRepository {

    override suspend fun requestNewEmailChange(newEmail: String, password: String): Result<GeneralResponse> =
        dataSource.changeEmail(newEmail, password)

    /**
     * Each method is a one-line delegation, so results, NetworkError included, reach the caller
     * unchanged.
     */
    override suspend fun confirmEmailChange(confirmationCode: String, password: String): Result<GeneralResponse> =
        dataSource.confirmEmail(confirmationCode, password)

    override suspend fun cancelEmailChange(): Result<GeneralResponse> =
        dataSource.cancelEmailChange()
}
