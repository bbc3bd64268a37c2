/*
 * Gson maps a JSON object with three optional string keys onto this class, and any key absent from
 * the JSON stays null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOOrganizationElements1SubItems (

      @SerializedName("PreDescriptor"  ) val preDescriptor  : String? = null,
      @SerializedName("Name"           ) val name           : String? = null,
      @SerializedName("PostDescriptor" ) val postDescriptor : String? = null

)
