/*
 * Maps a minor-line JSON entry, pairing a product group code with a quantity and its last-modified
 * timestamp, onto MinorLine.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MinorLine

@Keep
data class MinorLineResponse(
    @SerializedName("last_modified_timestamp") override var lastModifiedTimestamp: Long,
    @SerializedName("product_group_code") override var productGroupCode: String,
    override var quantity: Int
) : MinorLine
