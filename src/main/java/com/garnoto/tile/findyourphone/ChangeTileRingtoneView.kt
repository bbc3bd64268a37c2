package com.garnoto.tile.findyourphone

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The screen shown once a new ringtone is on the tile; the presenter drives it through these
 * calls.
 */
interface ChangeTileRingtoneView : BaseMvpView {

    fun goBack()

    fun close()

    fun showRingtoneReady(songName: String)

    /**
     * While the tile plays the ringtone the action finishes the flow; otherwise it plays it.
     */
    fun showTileRinging(isRinging: Boolean)
}
