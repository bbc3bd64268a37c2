/*
 * Identifies one detected device; equality on type and id drives Jiobit counting.
 */
package com.pelsaza.brinotia.models

data class BrinoTiaTileDetection(
    val type: TileDetectionType,
    val id: String
)
