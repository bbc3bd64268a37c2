/*
 * Runs the screen where the user rings a newly activated tile. onViewCreated must come first
 * because it sets nodeId, which every other method reads. It binds the view, focuses the node and
 * starts the product and picture work. onRingClicked toggles a ring through TileRingDelegate and
 * records the state in isRinging. onDestroyView cancels any ring still running and releases the
 * focus.
 */
package com.garnoto.tile.nux.postactivation

import android.content.Context
import android.os.Handler
import app.dialog.SwitchRunnable
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trackers.FindTileRingTracker
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.android.time.TileClock
import java.util.concurrent.Executor

/**
 * Fully qualified class name, computed once when the file is loaded.
 */
val ringTilePresenterClassName: String = NuxPostActivationRingTilePresenter::class.java.name

/**
 * After activation the user rings the new tile from the phone. The presenter resolves the
 * product group (SwitchRunnable 9), loads the tile's picture (ActionRunnable 0), keeps the tile
 * focused so that it stays connected, and rings it on request.
 */
class NuxPostActivationRingTilePresenter(
    val context: Context,
    val nodeCache: NodeCache,
    val tilesDelegate: TilesDelegate,
    val tileRingDelegate: TileRingDelegate,
    val scanClient: ScanClient,
    val tilesListeners: TilesListeners,
    val nodeIconHelper: NodeIconHelper,
    val productCatalog: ProductCatalog,
    val executor: Executor,
    val bleAccessHelper: BleAccessHelper,
    val handler: Handler,
    val tileClock: TileClock,
    val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    val findTileRingTracker: FindTileRingTracker,
    val focusDelegate: FocusDelegate,
    val tileDeviceCache: TileDeviceCache,
) : BaseMvpPresenter<NuxPostActivationRingTileView>() {

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var nodeId: String
    var productGroup: ProductGroup? = null
    /**
     * Only onRingClicked and onDestroyView change this; the private setter keeps outside code from
     * flipping it.
     */
    var isRinging = false
        private set

    fun onViewCreated(view: NuxPostActivationRingTileView, nodeId: String, productCode: String?, flow: String) {
        this.nodeId = nodeId
        bindView(view)
        focusDelegate.focus(nodeId)
        // run() is called directly, so this step executes synchronously on the calling thread.
        SwitchRunnable(this, productCode, view, flow, 9).run()
        // The cache lookup runs on executor and its result is posted to handler. If no tile is
        // found, nothing is posted.
        executor.execute {
            nodeCache.getTileById(nodeId)?.let { tile -> handler.post(ActionRunnable(0, this, tile)) }
        }
    }

    /**
     * Returns false when no device is cached for nodeId or its connected value is not true.
     */
    fun isConnected(): Boolean = tileDeviceCache.findTileDevice(null, nodeId)?.connected == true

    /** Rings the tile, or stops a ring in progress. */
    fun onRingClicked() {
        // Clicks alternate: the first rings (isRinging false to true), the second cancels (true to
        // false).
        if (isRinging) {
            tileRingDelegate.cancelRingTile(nodeId)
            isRinging = false
            view?.showRingStopped()
        } else {
            tileRingDelegate.ringTile(nodeId, true)
            isRinging = true
            view?.showRinging()
        }
    }

    fun onDestroyView() {
        // The ring is cancelled here so a ring started on this screen does not continue after the
        // view is gone.
        if (isRinging) {
            tileRingDelegate.cancelRingTile(nodeId)
            isRinging = false
        }
        // Balances focusDelegate.focus from onViewCreated.
        focusDelegate.releaseFocus(nodeId)
        unbindView()
    }
}
