/*
 * Request body for the AV6 process call. Gson writes each property under its capitalized
 * SerializedName, and since every field defaults to null, unset ones are left out of the JSON.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfo(

    @field:SerializedName("Login")
    val login: String? = null,

    @field:SerializedName("Password")
    val password: String? = null,

    @field:SerializedName("JobToken")
    val jobToken: String? = null,

    @field:SerializedName("UseTransactionPool")
    val useTransactionPool: String? = null,

    @field:SerializedName("CampaignId")
    val campaignId: String? = null,

    @field:SerializedName("Request")
    val request: Av6RequestInfoRequest? = null
)
