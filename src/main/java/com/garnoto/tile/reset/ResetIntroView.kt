package com.garnoto.tile.reset

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The reset intro screen as its presenter drives it.
 */
interface ResetIntroView : BaseMvpView {
    fun showProgress()
    fun hideProgress()
    fun showResetFailed()
    fun showDeviceNotConnected()
}
