/*
 * Holds a tile's id, address, event publisher, clock and BLE thread delegate. Its one method
 * writes debug logs tagged with the tile id and address.
 */
package com.pelsaza.toa.processor

import com.garnoto.tile.ble.BleThreadDelegate
import com.pelsaza.android.ble.TileEventPublisher
import com.pelsaza.android.time.TileClock
import app.camera2.PreviewSurfaceProvider
import timber.log.Timber

class TucProcessorImpl(
    private val tileId: String,
    private val address: String,
    private val tileEventPublisher: TileEventPublisher,
    private val tileClock: TileClock,
    previewSurfaceProvider: PreviewSurfaceProvider?,
    private val bleThreadDelegate: BleThreadDelegate
) : TucProcessor {
    /**
     * Prefixes each message with the tile id and address, as in "[tileId=abc] [address=xyz]
     * connected", so Timber lines from several tiles can be told apart.
     */
    fun log(message: String) {
        Timber.d("[tileId=$tileId] [address=$address] $message")
    }
}
