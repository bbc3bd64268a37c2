/*
 * Maps one archetype group from the catalog JSON onto ArchetypeGroup, turning its numeric id into
 * the code string and its nullable archetype array into a list.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ArchetypeGroup

@Keep
data class ArchetypeGroupResponse(

    override var id: Long,

    @SerializedName("display_name")
    override var displayName: String?,

    var archetypes: Array<String>?

) : ArchetypeGroup {

    /**
     * Archetype groups report view type 0, while ArchetypeResponse reports 1.
     */
    override val viewType: Int
        get() = 0

    /**
     * A missing archetypes array gives an empty list rather than null.
     */
    override val archetypeCodes: List<String>
        get() = archetypes?.asList() ?: listOf()

    override val code: String
        get() = id.toString()

}
