package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Additional data for dataset determination.
 *
 * @param dataSet List of data sets used for dataset determination.
 */

data class Av6RequestInfoRequestParametersDataSetDetermination(

    @SerializedName("DataSet")
    val dataSet: List<Av6RequestInfoRequestParametersDataSetDeterminationDataSet>? = null
)
