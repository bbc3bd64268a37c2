/*
 * Lists the required Inputs and the optional Outputs of a request's IO section.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIO(

    @field:SerializedName("Inputs")
    val inputs: List<Av6RequestInfoRequestIOInputs>,

    @field:SerializedName("Outputs")
    val outputs: List<Av6RequestInfoRequestIOOutputs>? = null
)
