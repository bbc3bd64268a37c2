/*
 * Holds one product record parsed from JSON, with @SerializedName mapping the snake_case keys to
 * properties, and exposes it through the Product interface. The nullable archetype array, songs
 * array and capability map are stored as parsed. The overriding getters rebuild non-null lists
 * from them on every read, so a missing field reads as an empty list rather than null.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Product
import java.util.Locale

@Keep
data class ProductResponse(
    override var code: String,
    @SerializedName("display_name")
    override var displayName: String?,
    @SerializedName("product_friendly_name")
    override val productFriendlyName: String?,
    @SerializedName("archetype_groups")
    var archetypeGroupArray: LongArray?,
    override var description: String?,
    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,
    var songs: Array<Int>?,
    @SerializedName("capabilities") var capabilitiesMap: Map<String, Boolean>?,
    @SerializedName("portfolio_resources")
    override var portfolio: PortfolioResourcesResponse,
    override var fcc: String,
    override var ic: String,
    @SerializedName("ncc_taiwan")
    override var ncc_taiwan: String,
    @SerializedName("hardware_model")
    override var hardware_model: String
) : Product {

    override val archetypeGroups: List<Long>
        get() = archetypeGroupArray?.asList() ?: emptyList()

    override val songIds: List<Int>
        get() = songs?.asList() ?: emptyList()

    // Only capabilities known to Product.Capability are kept, each paired with its default value.
    override val capabilities: List<com.pelsaza.android.data.table.Capability>
        get() = capabilitiesMap
            ?.mapNotNull { (key, value) ->
                val capability =
                    com.pelsaza.android.data.table.Product.Capability.values().firstOrNull { it.name == key.uppercase(Locale.ROOT) }
                // Keys are matched by uppercasing with Locale.ROOT, so the result does not depend
                // on the device locale. A key such as "foo" with no FOO constant is dropped, and
                // so is any capability whose defaultValue is null.
                val defaultValue = capability?.defaultValue ?: return@mapNotNull null
                // The entry keeps the key as it was spelled in the JSON, not the enum name, next
                // to the parsed value.
                CapabilitiesResponse(key, value, defaultValue)
            }
            .orEmpty()
}
