/*
 * A code and name pair whose JSON adapter Moshi generates.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdministrativeArea(
    val code: String,
    val name: String
)
