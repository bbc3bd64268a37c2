/*
 * Maps one named boolean capability from the catalog JSON, with its value and default value, onto
 * Capability.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Capability

@Keep
data class CapabilitiesResponse(
    override val name: String,
    override val value: Boolean,
    @SerializedName("default_value")
    override var defaultValue: Boolean = false
) : Capability
