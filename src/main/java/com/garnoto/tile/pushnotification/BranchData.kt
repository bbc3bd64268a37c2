/*
 * Gson model holding a single url read from the "+url" JSON key.
 */
package com.garnoto.tile.pushnotification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class BranchData(
    @SerializedName("+url") val url: String
)
