/*
 * Carries an archetype group parsed by Gson and adapts it to ArchetypeGroup, turning a null
 * archetypes array into an empty list.
 */
package com.garnoto.tile.productcatalog.api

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
    override val archetypeCodes: List<String> get() {
        return archetypes?.asList() ?: emptyList()
    }

    override val viewType: Int get() {
        return 0
    }

    /**
     * The numeric id becomes the code, so id 42 gives "42".
     */
    override val code: String get() {
        return id.toString()
    }
}
