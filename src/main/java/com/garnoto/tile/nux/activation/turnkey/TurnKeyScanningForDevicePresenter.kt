package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.productcatalog.ProductCatalog

/**
 * The scanning-for-device screen: while it is shown, NuxActivationPresenter drives it
 * ([NuxActivationPresenter.scanningView]) and the activation scan runs for the product groups the
 * user picked. The scan stops when Bluetooth goes off and starts again when it comes back.
 */
class TurnKeyScanningForDevicePresenter(
    val nuxActivationPresenter: NuxActivationPresenter,
    val productCatalog: ProductCatalog,
    val bleConnectionChangedManager: BleConnectionChangedManager,
    val bleAccessHelper: BleAccessHelper,
    val handler: Handler,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val nodeCache: NodeCache
) : BaseMvpPresenter<TurnKeyScanningForDeviceView>() {

    var selectedProductGroupCodes: Array<String> = emptyArray()

    var flow: String = "activation"

    /** What the screen looks for: the display names of the picked product groups (its title). */
    var productCode: String = ""

    private val bleListener = object : BleConnectionChangedListener {
        override fun onBleConnectionChanged(isEnabled: Boolean) {
            handler.post {
                if (isEnabled) startScanning() else view?.stopScanning()
            }
        }
    }

    fun start(view: TurnKeyScanningForDeviceView, productGroupCodes: Array<String>, flow: String) {
        bindView(view)
        selectedProductGroupCodes = productGroupCodes
        this.flow = flow
        productCode = productGroupCodes
            .map { productCatalog.getProductGroup(it)?.displayName ?: it }
            .joinToString(", ")
        nuxActivationPresenter.reset()
        nuxActivationPresenter.selectedProductGroupCodes = productGroupCodes
        nuxActivationPresenter.scanningView = view
        nuxActivationPresenter.tilesDelegate.addNuxActivationListener(nuxActivationPresenter)
        bleConnectionChangedManager.addListener(bleListener)
        startScanning()
    }

    /** Scans when Bluetooth is on; otherwise the screen says it is off until it comes back. */
    fun startScanning() {
        if (bleAccessHelper.isBluetoothEnabled()) {
            nuxActivationPresenter.startScanning()
            view?.showScanning()
        } else {
            view?.stopScanning()
        }
    }

    /** The user asks to look again after no device was found. */
    fun retry() {
        nuxActivationPresenter.stopActivatingAndDisconnect()
        view?.resetScanning()
        startScanning()
    }

    fun stop() {
        bleConnectionChangedManager.removeListener(bleListener)
        nuxActivationPresenter.stopScanning()
        nuxActivationPresenter.tilesDelegate.removeNuxActivationListener(nuxActivationPresenter)
        if (nuxActivationPresenter.scanningView === view) {
            nuxActivationPresenter.scanningView = null
        }
        unbindView()
    }
}
