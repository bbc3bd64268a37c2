/*
 * Declares the suspending network calls for the universal contact: fetch by owner uuid, create
 * with email and phone, and update by tile id, where all three contact fields may be null.
 */
package com.garnoto.tile.universalcontact.api

import com.pelsaza.android.network.responses.ApiResponse

interface UniversalContactApi {

    suspend fun fetchContact(
        ownerUserUuid: String
    ): ApiResponse<UniversalContactResponse>

    suspend fun createContact(
        ownerUserUuid: String,
        email: String,
        phone: String,
    ): ApiResponse<String>

    suspend fun updateContact(
        tileId: String,
        email: String?,
        phone: String?,
        message: String?
    ):  ApiResponse<String>
}
