/*
 * Carries a brand parsed by Gson, mapping snake_case JSON keys through SerializedName, and adapts
 * it to Brand.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Brand

@Keep
data class BrandResponse(

    override var code: String,

    @SerializedName("product_groups")
    var productGroupArray: Array<String>?,

    @SerializedName("display_name")
    override var displayName: String,

    override var description: String?,

    override var icon: MediaResourceResponse,

    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,

    override var tier: Long,

    override var index: Long

) : Brand {
    /**
     * A null product_groups array yields an empty list; otherwise asList returns a view backed by
     * the array, not a copy.
     */
    override val productGroups: List<String> get() {
        return productGroupArray?.asList() ?: emptyList()
    }
}
