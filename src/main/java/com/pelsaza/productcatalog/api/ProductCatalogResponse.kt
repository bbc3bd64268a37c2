/*
 * Models the product catalog payload that Gson maps from JSON, with snake_case names bound by
 * SerializedName and other fields matched by property name. A data class compares array properties
 * by reference, so equals and hashCode are overridden to use array contents. The two overrides
 * must be changed together whenever a property is added.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing or renaming this class, which Gson needs in order to
 * find its fields by reflection.
 */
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
    // Arrays are compared by content here, matching hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCatalogResponse) return false

        val that = other as ProductCatalogResponse
        return when {
            lastModifiedTimestamp != that.lastModifiedTimestamp -> false
            !archetypeGroups.contentEquals(that.archetypeGroups) -> false
            !archetypes.contentEquals(that.archetypes) -> false
            // assemblies may be null, and java.util.Arrays.equals treats two nulls as equal and a
            // null against an array as unequal.
            !java.util.Arrays.equals(assemblies, that.assemblies) -> false
            !brands.contentEquals(that.brands) -> false
            !productGroups.contentEquals(that.productGroups) -> false
            !products.contentEquals(that.products) -> false
            !songs.contentEquals(that.songs) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = lastModifiedTimestamp.hashCode()
        result = 31 * result + archetypeGroups.contentHashCode()
        result = 31 * result + archetypes.contentHashCode()
        // A null assemblies adds 0, so two responses that both lack assemblies still hash alike,
        // as equals requires.
        result = 31 * result + (assemblies?.contentHashCode() ?: 0)
        result = 31 * result + brands.contentHashCode()
        result = 31 * result + productGroups.contentHashCode()
        result = 31 * result + products.contentHashCode()
        result = 31 * result + songs.contentHashCode()
        return result
    }
}
