package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Product
import com.pelsaza.productcatalog.ProductCatalog
import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor

class TurnKeyActivatedPresenter(
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val tilesDelegate: TilesDelegate,
    val productCatalog: ProductCatalog,
    val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    private val workExecutor: Executor,
    val uiHandler: Handler
) : BaseMvpPresenter<TurnKeyActivatedView>() {

    /**
     * State for the activated-tile screen. Every field starts null or false, so any code that
     * reads these must handle the case where they were never set.
     */
    private var tileId: String? = null
    private var productCode: String? = null
    lateinit var product: Product
    private var isActivated = false
    var productGroupCode: String? = null

    /** The flow the activation runs in ("activation", "TILE", ...), sent with the screen's events. */
    lateinit var flow: String

    /** True when nothing is left to set up after activation: next hands the uuid straight to the view. */
    var finishImmediately = false

    /** The product group the activated product belongs to (the code DispatchRunnable 6 resolves). */
    val productGroupSelected: String?
        get() = productGroupCode

    /** The uuid of the tile that was just activated. */
    val activatedTileUuid: String
        get() = tileId!!

    val executor: Executor
        get() = workExecutor

    /**
     * Shows the activated product: the product and its group are looked up off the main thread
     * (DispatchRunnable 6), which posts the image and name to the view.
     */
    fun load(view: TurnKeyActivatedView, productCodeDetected: String, activatedTileUuid: String, flow: String, finishImmediately: Boolean) {
        bindView(view)
        tileId = activatedTileUuid
        productCode = productCodeDetected
        this.flow = flow
        this.finishImmediately = finishImmediately
        isActivated = true
        workExecutor.execute(DispatchRunnable(arg0 = this, arg1 = productCodeDetected, arg2 = activatedTileUuid, arg3 = flow, arg4 = view, caseIndex = 6))
    }
}
