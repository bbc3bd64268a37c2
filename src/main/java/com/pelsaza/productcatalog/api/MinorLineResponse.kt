/*
 * Gson-mapped minor line giving a quantity for a product group, with snake_case JSON keys mapped
 * onto MinorLine properties.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MinorLine

@Keep
data class MinorLineResponse(
    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,
    @SerializedName("product_group_code")
    override var productGroupCode: String,
    override var quantity: Int
) : MinorLine
