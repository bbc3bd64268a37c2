/*
 * Pairs one result-info object with a list of results, filled by Gson from the keys ResultInfo and
 * Results, and neither has a default.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOOutputs (

      @SerializedName("ResultInfo" ) val resultInfo : Av6RequestInfoRequestIOResultInfo,
      @SerializedName("Results"    ) val results    : List<Av6RequestInfoRequestIOResults>

)
