/*
 * Groups the position of one scan with the devices detected there.
 */
package com.pelsaza.brinotia.models

data class BrinoTiaScan(
    val location: BrinoTiaLocation,
    val tileDetections: Set<BrinoTiaTileDetection>
)
