/*
 * Lists the events a ranging callback emits: session initialized, suspended with a reason name, or
 * a new position sample.
 */
package com.pelsaza.android.uwb

sealed class TileUwbClientEvent {
    object RangeInitialized : TileUwbClientEvent()
    data class RangeSuspended(val reason: String) : TileUwbClientEvent()
    data class RangeUpdate(val position: TileRangeEvent) : TileUwbClientEvent()
}
