package com.garnoto.tile.nux.postactivation

import com.pelsaza.android.network.GenericCallListener

/**
 * The answer to the name-and-archetype edit that fragments/ActionRunnable 19 sends for the new Tile.
 */
class NuxPostActivationAddTileNameMakeArchetypeEditCall(
    val view: NuxPostActivationAddTileNameView,
    val tileUuid: String,
) : GenericCallListener {

    override fun onSuccess() {
        view.onTileNameSaved(tileUuid)
    }

    override fun onComplete() {
        view.hideProgress()
    }

    override fun onError() {
        view.showSaveError()
    }
}
