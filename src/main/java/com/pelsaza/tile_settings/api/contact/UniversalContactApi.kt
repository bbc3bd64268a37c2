/*
 * Suspend contract for reading and writing universal contact details at two scopes: a user, keyed
 * by user UUID, and a single tile, keyed by tile id. Reads return a parsed
 * UniversalContactResponse, while updates return a String.
 */
package com.pelsaza.tile_settings.api.contact

import com.pelsaza.android.network.responses.ApiResponse

interface UniversalContactApi {

    suspend fun getOwnerContactInfo(userUuid: String): ApiResponse<UniversalContactResponse>

    suspend fun getTileContactInfo(tileId: String): ApiResponse<UniversalContactResponse>

    suspend fun updateTileContactInfo(
        tileId: String,
        email: String,
        phone: String,
        regionCode: String,
        message: String
    ): ApiResponse<String>

    suspend fun updateOwnerContactInfo(
        userUuid: String,
        email: String,
        phone: String,
        regionCode: String
    ): ApiResponse<String>
}
