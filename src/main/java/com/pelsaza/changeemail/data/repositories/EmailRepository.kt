package com.pelsaza.changeemail.data.repositories

import com.pelsaza.changeemail.data.datasources.ConfirmEmailRepository
import com.pelsaza.changeemail.data.datasources.EmailChangeRepository
import com.pelsaza.changeemail.data.datasources.EmailRemoteDataSource

/**
 * One object serves both repository roles, and both share the same data source.
 */
class EmailRepository(private val dataSource: EmailRemoteDataSource) : ConfirmEmailRepository, EmailChangeRepository {
}
