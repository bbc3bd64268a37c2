/*
 * Client record the server returns for a PUT to clients/{clientUuid}.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ClientResponse(
        val model: String,
        @SerializedName("client_uuid")
        val clientId: String,
        @SerializedName("last_modified_timestamp")
        val lastModifiedTimestamp: Long,
        @SerializedName("app_id")
        val appId: String,
        val locale: String
)
