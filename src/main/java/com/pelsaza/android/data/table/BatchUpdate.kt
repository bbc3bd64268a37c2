package com.pelsaza.android.data.table

/**
 * The tile sightings made at one phone location, waiting to be reported.
 */
interface BatchUpdate {
    val location: BatchLocation?
    val tileData: List<BatchTileData>
}
