package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Element standardization rules for the building element.
 *
 * @param casing Casing of the result data.
 * @param descriptorLength Length the result should be shortened to.
 * @param maxItemCount Maximum number of results.
 * @param maxItemLength Maximum length of the processing result of a single item.
 * @param aliasHandling Handling of aliases on the result level.
 */

data class Av6RequestInfoRequestParametersElementStandardizationsBuilding(

    @SerializedName("Casing")
    val casing: String? = null,

    @SerializedName("DescriptorLength")
    val descriptorLength: String? = null,

    @SerializedName("MaxItemCount")
    val maxItemCount: Int? = null,

    @SerializedName("MaxItemLength")
    val maxItemLength: Int? = null,

    @SerializedName("AliasHandling")
    val aliasHandling: String? = null
)
