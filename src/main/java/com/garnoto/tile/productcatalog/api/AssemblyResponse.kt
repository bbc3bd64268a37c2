/*
 * Carries an assembly parsed by Gson and adapts it to Assembly, where minor lines arrive as a map
 * keyed by string.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Assembly
import com.pelsaza.android.data.table.MinorLine

@Keep
data class AssemblyResponse(

    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,

    @SerializedName("product_group_code")
    override var productGroupCode: String,

    @SerializedName("minor_lines")
    var minorLineMap: Map<String, MinorLineResponse>

) : Assembly {
    /**
     * Keeps only the map values, in the map's iteration order.
     */
    override val minorLines: List<MinorLine> get() {
        return minorLineMap.map { it.value }
    }
}
