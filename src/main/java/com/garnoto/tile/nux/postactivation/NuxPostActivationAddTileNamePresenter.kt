package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

/**
 * Drives the naming screen: the chosen name and archetype go to the server off the main thread
 * (fragments/ActionRunnable 19); without a chosen archetype the catalog's "other" one is used.
 */
class NuxPostActivationAddTileNamePresenter(
    val productCatalog: ProductCatalog,
    val tilesDelegate: TilesDelegate,
    val archetypeDb: ArchetypeDb,
    val executor: Executor,
) : BaseMvpPresenter<NuxPostActivationAddTileNameView>() {

    lateinit var tileUuid: String
    lateinit var flow: String
    var tileName: String? = null
    var archetype: Archetype? = null

    fun load(view: NuxPostActivationAddTileNameView, tileUuid: String, flow: String, archetype: Archetype?) {
        bindView(view)
        this.tileUuid = tileUuid
        this.flow = flow
        this.archetype = archetype
    }

    fun onSaveClicked(name: String) {
        tileName = name
        view?.showProgress()
        executor.execute(ActionRunnable(this, 19))
    }
}
