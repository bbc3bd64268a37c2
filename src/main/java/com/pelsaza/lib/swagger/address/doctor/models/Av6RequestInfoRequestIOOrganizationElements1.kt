package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * @param companies The companies part of the organization expression.
 * @param departments The department part of the organization expression.
 */

data class Av6RequestInfoRequestIOOrganizationElements1 (

    /* The companies part of the organization expression. */
    @SerializedName("Companies")
    val companies: kotlin.collections.List<Av6RequestInfoRequestIOOrganizationElements1Companies>? = null,

    /* The department part of the organization expression. */
    @SerializedName("Departments")
    val departments: kotlin.collections.List<Av6RequestInfoRequestIOOrganizationElements1Companies>? = null

)
