package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView

/**
 * Post-activation screen that explains "find your phone" (reverse ring) for the new Tile.
 */
interface NuxPostActivationReverseRingEducationView : BaseMvpView {
    /** Find-your-phone was switched on during this screen: try it on the next screen. */
    fun showNextStep(tileUuid: String, productGroupCode: String?)

    fun onEducationDone()
}
