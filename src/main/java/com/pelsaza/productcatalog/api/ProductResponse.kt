/*
 * Maps a catalog API product JSON object onto the Product interface, with SerializedName binding
 * snake_case keys to properties. Getters turn the raw arrays and the capability map into the list
 * types Product expects and rebuild their result on every read, so changes to the backing vars
 * show up at once.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Product

@Keep
data class ProductResponse(
    override var code: String,
    @SerializedName("display_name") override var displayName: String?,
    @SerializedName("product_friendly_name") override val productFriendlyName: String?,
    @SerializedName("archetype_groups") var archetypeGroupArray: LongArray?,
    override var description: String?,
    @SerializedName("last_modified_timestamp") override var lastModifiedTimestamp: Long,
    var songs: Array<Int>?,
    @SerializedName("capabilities") var capabilitiesMap: Map<String, Boolean>?,
    @SerializedName("portfolio_resources") override var portfolio: PortfolioResourcesResponse?,
    override var fcc: String?,
    override var ic: String?,
    override var ncc_taiwan: String?,
    override var hardware_model: String?
) : Product {

    /**
     * A null array stays null here, whereas a missing capability map yields an empty list.
     */
    override val archetypeGroups: List<Long>?
        get() = archetypeGroupArray?.asList()

    // Only keys that name a known capability are kept.
    override val capabilities: List<com.pelsaza.android.data.table.Capability>
        get() = capabilitiesMap?.mapNotNull { capability ->
            Product.Capability.values().firstOrNull { it.name == capability.key.uppercase() }
                ?.let { CapabilitiesResponse(capability.key, capability.value, it.defaultValue) }
        } ?: listOf()

    override val songIds: List<Int>?
        get() = songs?.asList()
}
