package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView

/**
 * Post-activation screen on which the user names the new Tile.
 */
interface NuxPostActivationAddTileNameView : BaseMvpView {
    fun showProgress()
    fun hideProgress()

    /** The name and archetype were saved on the server. */
    fun onTileNameSaved(tileUuid: String)

    fun showSaveError()
}
