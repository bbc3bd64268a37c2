/*
 * Holds one named boolean capability read from JSON, with the default_value key mapped onto
 * defaultValue, and exposes it as a Capability.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Capability

@Keep
data class CapabilitiesResponse(
    override val name: String,
    override val value: Boolean,
    @SerializedName("default_value") override var defaultValue: Boolean = false
) : Capability
