/*
 * Maps one archetype from the catalog JSON onto Archetype, with its display name, description,
 * icon and tags.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Archetype

@Keep
data class ArchetypeResponse(

    override val code: String,

    @SerializedName("display_name")
    override var displayName: String?,

    override var description: String?,

    override var icon: MediaResourceResponse,

    @SerializedName("tags")
    var tagArray: Array<String>?

) : Archetype {

    /**
     * The view type 1 sets archetypes apart from groups, which report 0.
     */
    override val viewType: Int
        get() = 1

    /**
     * A null tags array gives an empty list, and toList builds a new list on every read.
     */
    override val tags: List<String>
        get() = tagArray?.toList() ?: listOf()

}
