/*
 * Request body naming the coverage to claim against; Gson drops a null autoSubmit from the JSON.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ClaimApplicationCreationRequestDTO (

    @SerializedName("coverage_uuid")
    val coverageUuid: String,
    @SerializedName("auto_submit")
    val autoSubmit: Boolean? = null

)
