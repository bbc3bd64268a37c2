/*
 * Pairs an area type with its list of areas for JSON through Moshi.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdministrativeAreaList(
    val type: AdministrativeAreaType,
    val administrativeAreas: List<AdministrativeArea>
)
