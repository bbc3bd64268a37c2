/*
 * Carries an archetype parsed by Gson, with display_name and tags mapped from JSON, and adapts it
 * to Archetype, reading a null tags array as an empty list.
 */
package com.garnoto.tile.productcatalog.api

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
    override val tags: List<String> get() {
        return tagArray?.toList() ?: emptyList()
    }

    /**
     * Fixed at 1, unlike ArchetypeGroupResponse's 0.
     */
    override val viewType: Int get() {
        return 1
    }
}
