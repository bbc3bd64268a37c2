/*
 * Reply to POST users, holding the created user entry and the client_uuid the server reports.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.network.responses.UserResourceEntry

@Keep
internal data class SignUpResponse(
        var user: UserResourceEntry,
        @SerializedName("client_uuid")
        var clientId: String
)
