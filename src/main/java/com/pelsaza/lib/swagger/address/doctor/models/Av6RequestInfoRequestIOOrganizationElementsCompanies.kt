/*
 * Wraps one optional string that Gson reads from the JSON key Value.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOOrganizationElementsCompanies (

      @SerializedName("Value" ) val value : String? = null

)
