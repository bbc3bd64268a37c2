package com.garnoto.tile.nux.postactivation

import android.os.Handler
import app.nux.callbacks.TaskRunner
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

/**
 * Drives the archetype choice screen: the product's archetypes are grouped off the main thread
 * and shown through the handler (TaskRunner 1, then TaskRunnable 23).
 */
class NuxPostActivationChooseArchetypePresenter(
    val productCatalog: ProductCatalog,
    val tilesDelegate: TilesDelegate,
    val nodeCache: NodeCache,
    val executor: Executor,
    val handler: Handler,
) : BaseMvpPresenter<NuxPostActivationChooseArchetypeView>() {

    lateinit var tileUuid: String
    lateinit var flow: String
    var productCode: String? = null
    var selectedArchetype: Archetype? = null

    fun load(view: NuxPostActivationChooseArchetypeView, tileUuid: String, productCode: String, flow: String) {
        bindView(view)
        this.tileUuid = tileUuid
        this.productCode = productCode
        this.flow = flow
        executor.execute(TaskRunner(this, productCode, view, 1))
    }

    fun onArchetypeClicked(archetype: Archetype) {
        selectedArchetype = archetype
    }

    /**
     * Saves the name and archetype for the new Tile, in the call shape of the naming screen
     * (fragments/ActionRunnable 19); on success the view moves on.
     */
    fun makeArchetypeEditCall(archetype: Archetype, tileName: String) {
        tilesDelegate.uploadTileImage(object : GenericCallListener.Stub() {
            override fun onSuccess() {
                view?.onArchetypeSelected(tileUuid, archetype.code, tileName)
            }
        }, null, tileUuid, tileName, archetype.code)
    }
}
