/*
 * Declares the suspending anti-theft calls for a user uuid: read the status, switch the mode on or
 * off, and fetch verification data.
 */
package com.pelsaza.antitheft.api

import com.pelsaza.android.network.responses.ApiResponse

interface AntiTheftApi {
    suspend fun getAntiTheftStatus(userUuid: String): ApiResponse<AntiTheftStatusResponse>
    suspend fun toggleAntiTheftMode(userUuid: String, enable: Boolean): ApiResponse<AntiTheftStatusResponse>
    suspend fun getVerificationData(userUuid: String): ApiResponse<VerificationDataResponse>
}
