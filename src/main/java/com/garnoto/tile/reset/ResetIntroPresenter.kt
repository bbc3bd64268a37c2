package com.garnoto.tile.reset

import android.os.Handler
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.disassociation.DisassociateResultListener
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile

/**
 * Resets one tile: the tile is focused so that it connects, then (hub case 24 of
 * fragments/ActionRunnable) a connected device is disassociated through the DeviceResetManager.
 * The outcome comes back through the disassociation and disown callbacks and moves the reset
 * flow to its done screen, or shows a failure.
 */
class ResetIntroPresenter(
    val deviceResetNavigator: DeviceResetNavigator,
    val deviceResetManager: DeviceResetManager,
    val nodeCache: NodeCache,
    val tileDeviceCache: TileDeviceCache,
    val handler: Handler,
    val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    val focusDelegate: FocusDelegate,
) : BaseMvpPresenter<ResetIntroView>(), DisassociateResultListener, DeviceResetListener {

    lateinit var tileId: String

    private val checkConnectionRunnable = ActionRunnable(this, 24)

    fun onViewCreated(view: ResetIntroView, tileId: String) {
        this.tileId = tileId
        bindView(view)
    }

    fun findTile(): Tile? = nodeCache.getTileById(tileId)

    /**
     * The tile is focused first so that it connects; the connection is checked once the wait is
     * over.
     */
    fun onResetClicked() {
        view?.showProgress()
        focusDelegate.focus(tileId)
        handler.removeCallbacks(checkConnectionRunnable)
        handler.postDelayed(checkConnectionRunnable, CONNECTION_WAIT_MS)
    }

    fun onTransferClicked() {
        deviceResetNavigator.host?.openTransferTile(findTile())
    }

    fun onDestroyView() {
        handler.removeCallbacks(checkConnectionRunnable)
        focusDelegate.releaseFocus(tileId)
        unbindView()
    }

    fun onDeviceNotConnected() {
        view?.hideProgress()
        view?.showDeviceNotConnected()
    }

    override fun onDisassociateStarted() {
        onDisownStarted()
    }

    override fun onDisassociateSucceeded() {
        // The device has forgotten its pairing; the tile stays on the account.
        handler.post {
            view?.hideProgress()
            deviceResetNavigator.host?.showResetDone(findTile()?.productCode, false)
        }
    }

    override fun onDisassociateFailed() {
        onDisownError()
    }

    override fun onDisassociateCancelled() {
        onDisownError()
    }

    override fun onDisownStarted() {
        handler.post { view?.showProgress() }
    }

    override fun onDisownError() {
        handler.post {
            view?.hideProgress()
            view?.showResetFailed()
        }
    }

    override fun onDisownSuccess() {
        handler.post {
            view?.hideProgress()
            deviceResetNavigator.host?.showResetDone(findTile()?.productCode, true)
        }
    }

    override fun onDisownFinished() {
        handler.post { view?.hideProgress() }
    }

    companion object {
        /** How long the focused tile gets to connect before the check. Not in the code; chosen here. */
        const val CONNECTION_WAIT_MS = 5000L
    }
}
