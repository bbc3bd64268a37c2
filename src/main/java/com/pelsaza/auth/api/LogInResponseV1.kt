/*
 * First login response version: the user entry required by LogInResponse, plus the client UUID
 * read from client_uuid.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.pelsaza.android.network.responses.UserResourceEntry

@Keep
data class LogInResponseV1(
    override val user: UserResourceEntry,
    @SerializedName("client_uuid")
    val clientId: String
) : LogInResponse
