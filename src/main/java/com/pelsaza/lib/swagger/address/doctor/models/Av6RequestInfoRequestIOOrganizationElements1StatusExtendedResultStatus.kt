/*
 * Gson fills this from a JSON object of eleven optional true/false flags, each matched by its
 * SerializedName key; the status class above holds it as extendedResultStatus.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean defaulting to null, so an absent key (null) differs from an
 * explicit false; a test such as rangeGuess == true treats both as not set.
 */
data class Av6RequestInfoRequestIOOrganizationElements1StatusExtendedResultStatus (

      @SerializedName("FromDBNotUsed"        ) val fromDBNotUsed        : Boolean? = null,
      @SerializedName("WrongFormatMoved"     ) val wrongFormatMoved     : Boolean? = null,
      @SerializedName("AlternativeExists"    ) val alternativeExists    : Boolean? = null,
      @SerializedName("UncheckedParts"       ) val uncheckedParts       : Boolean? = null,
      @SerializedName("CertificationRule"    ) val certificationRule    : Boolean? = null,
      @SerializedName("DominantMatch"        ) val dominantMatch        : Boolean? = null,
      @SerializedName("RangeInterpolation"   ) val rangeInterpolation   : Boolean? = null,
      @SerializedName("LanguageNotAvailable" ) val languageNotAvailable : Boolean? = null,
      @SerializedName("Deprecated"           ) val deprecated           : Boolean? = null,
      @SerializedName("RangeGuess"           ) val rangeGuess           : Boolean? = null,
      @SerializedName("RangeCovert"          ) val rangeCovert          : Boolean? = null

)
