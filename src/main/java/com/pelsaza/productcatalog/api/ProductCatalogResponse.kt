package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCatalogResponse(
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
){
    // Arrays are compared by reference here, while hashCode uses their contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCatalogResponse) return false

        val that = other as ProductCatalogResponse
        return when {
            lastModifiedTimestamp != that.lastModifiedTimestamp -> false
            archetypeGroups != that.archetypeGroups -> false
            archetypes != that.archetypes -> false
            assemblies != that.assemblies -> false
            brands != that.brands -> false
            productGroups != that.productGroups -> false
            products != that.products -> false
            songs != that.songs -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Each step computes 31 * previous + field hash, so the order of these lines changes the
        // result.
        var result = lastModifiedTimestamp.hashCode()
        result = 31 * result + archetypeGroups.contentHashCode()
        result = 31 * result + archetypes.contentHashCode()
        // Assemblies is the only nullable array; when it is null it adds 0 before the next
        // multiply.
        result = 31 * result + (assemblies?.contentHashCode() ?: 0)
        result = 31 * result + brands.contentHashCode()
        result = 31 * result + productGroups.contentHashCode()
        result = 31 * result + products.contentHashCode()
        result = 31 * result + songs.contentHashCode()
        return result
    }
}
