/*
 * Carries a Tile's lost state as parsed by Gson: the lost flag, its timestamp and whether owner
 * contact was provided.
 */
package com.garnoto.tile.locationhistory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkAsLostResult(
    @SerializedName("is_lost") val isLost: Boolean,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("is_owner_contact_provided") val isOwnerContactProvided: Boolean
)
