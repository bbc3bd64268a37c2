package com.garnoto.tile.smarthome.api

import androidx.annotation.Keep

/**
 * Which smart home providers the user's account is linked with.
 */
@Keep
data class OauthStatusResponse(
    val result: OauthStatus? = null
) {
    @Keep
    data class OauthStatus(
        val hasGoogleSmartHome: Boolean = false,
        val hasAlexaSmartHome: Boolean = false,
        val hasGoogleCustomAction: Boolean = false
    )
}
