/*
 * Sink that stores each TileEvent; TileEventBus calls it before emitting.
 */
package com.pelsaza.android.ble

interface TileEventRecorder {
    fun record(event: TileEvent)
}
