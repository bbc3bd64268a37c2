/*
 * Binds the view, keeps the tile's uuid and flow, and then hands itself, the uuid, the flow and
 * the view to the executor. productGroup is lateinit and is not assigned in this class, so reading
 * it before it is set throws UninitializedPropertyAccessException. uiHandler and tilesDelegate
 * only expose handler and nodeCache under other names.
 */
package com.garnoto.tile.nux.postactivation

import android.content.Context
import android.os.Handler
import app.dialog.SwitchRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.ProductGroup
import java.util.concurrent.Executor

/**
 * Looks up the activated tile and its product group off the main thread (SwitchRunnable 8) and
 * shows how to find it (TaskRunner 3).
 */
class NuxPostActivationNonRingableTilePresenter(
    val context: Context,
    val nodeCache: NodeCache,
    val productCatalog: ProductCatalog,
    val executor: Executor,
    val handler: Handler,
) : BaseMvpPresenter<NuxPostActivationNonRingableTileView>() {

    lateinit var productGroup: ProductGroup
    lateinit var tileUuid: String
    lateinit var flow: String

    val uiHandler: Handler get() = handler
    val tilesDelegate: NodeCache get() = nodeCache

    fun load(view: NuxPostActivationNonRingableTileView, tileUuid: String, flow: String) {
        bindView(view)
        this.tileUuid = tileUuid
        this.flow = flow
        executor.execute(SwitchRunnable(this, tileUuid, flow, view, 8))
    }

    fun onDoneClicked() {
        // After unbindView the view is null and the click does nothing.
        view?.onDone(tileUuid)
    }
}
