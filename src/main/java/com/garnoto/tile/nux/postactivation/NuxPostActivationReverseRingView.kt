package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView

/**
 * Post-activation screen on which the user presses the new Tile's button to ring the phone.
 */
interface NuxPostActivationReverseRingView : BaseMvpView {
    /** The Tile's button press reached the phone. */
    fun showReverseRingDetected()

    /** The user has seen that the phone rang; the screen is done. */
    fun showSuccess(tileUuid: String)

    fun onDone(tileUuid: String)
}
