package com.pelsaza.changeemail.data.datasources

/**
 * Declares no members; EmailRepository implements it alongside ConfirmEmailRepository.
 */
interface EmailChangeRepository {
}
