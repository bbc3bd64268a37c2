package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * @param value An unparsed part of an organization expression.
 * @param subItems All expanded and classified parts of the &lt;Value&gt;.
 * @param status Additional details of how the organization expression might have been altered during the parsing process.
 */

data class Av6RequestInfoRequestIOOrganizationElements1Companies (

    /* An unparsed part of an organization expression. */
    @SerializedName("Value")
    val `value`: kotlin.String,

    /* All expanded and classified parts of the <Value>. */
    @SerializedName("SubItems")
    val subItems: Av6RequestInfoRequestIOOrganizationElements1SubItems? = null,

    /* Additional details of how the organization expression might have been altered during the parsing process. */
    @SerializedName("Status")
    val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null

)
