package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * A data set entry used for dataset determination.
 *
 * @param country Country to which the data set belongs.
 * @param id ID of the data set.
 * @param subType Subtype of the data set.
 */

data class Av6RequestInfoRequestParametersDataSetDeterminationDataSet(

    @SerializedName("Country")
    val country: String,

    @SerializedName("Id")
    val id: String,

    @SerializedName("SubType")
    val subType: String
)
