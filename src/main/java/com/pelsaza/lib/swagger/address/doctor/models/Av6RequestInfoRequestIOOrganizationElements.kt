package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * @param companies The companies part of the organization expression.
 * @param department The department part of the organization expression.
 */

data class Av6RequestInfoRequestIOOrganizationElements (

    /* The companies part of the organization expression. */
    @SerializedName("Companies")
    val companies: kotlin.collections.List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,

    /* The department part of the organization expression. */
    @SerializedName("Department")
    val department: kotlin.collections.List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null

)
