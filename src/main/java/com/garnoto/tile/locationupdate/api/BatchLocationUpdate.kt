/*
 * Wraps the update list as the JSON "updates" field of the request body.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatchLocationUpdate(@SerializedName("updates") val updates: List<Update>)
