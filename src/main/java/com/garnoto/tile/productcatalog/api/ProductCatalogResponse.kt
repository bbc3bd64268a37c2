/*
 * Holds the whole product catalog as Gson parses it from JSON, mapping snake_case keys through
 * @SerializedName; assemblies is the only nullable array.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCatalogResponse (
    @SerializedName("last_modified_timestamp")
    var lastModifiedTimestamp: Long,
    @SerializedName("archetype_groups")
    var archetypeGroups: Array<ArchetypeGroupResponse>,
    var archetypes: Array<ArchetypeResponse>,
    var assemblies: Array<AssemblyResponse>?,
    var brands: Array<BrandResponse>,
    @SerializedName("product_groups")
    var productGroups: Array<ProductGroupResponse>,
    var products: Array<ProductResponse>,
    var songs: Array<SongResponse>
)
