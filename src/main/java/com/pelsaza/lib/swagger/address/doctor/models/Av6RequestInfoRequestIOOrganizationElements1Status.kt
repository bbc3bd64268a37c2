/*
 * Gson maps a JSON status object onto this class, matching each property by its SerializedName key
 * rather than its Kotlin property name.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON reads back as null, and the flag
 * details sit in extendedResultStatus.
 */
data class Av6RequestInfoRequestIOOrganizationElements1Status (

      @SerializedName("MatchStatus"          ) val matchStatus          : String?                                       = null,
      @SerializedName("ResultStatus"         ) val resultStatus         : String?                                       = null,
      @SerializedName("PostalRelevance"      ) val postalRelevance      : String?                                       = null,
      @SerializedName("ExtendedResultStatus" ) val extendedResultStatus : Av6RequestInfoRequestIOOrganizationElements1StatusExtendedResultStatus? = null

)
