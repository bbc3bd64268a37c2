/*
 * Second login response version, returned by the v2 sessions call: the user entry plus an optional
 * password_reset_key that may be null.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.pelsaza.android.network.responses.UserResourceEntry

@Keep
data class LogInResponseV2(
    override val user: UserResourceEntry,
    @SerializedName("password_reset_key")
    val passwordResetKey: String?
) : LogInResponse
