/*
 * The screen the troubleshooting presenter fills with tips sorted by their order.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.data.table.ActivationInstruction

/**
 * The activation troubleshooting screen.
 */
interface TurnKeyActivationTroubleshootView : BaseMvpView {
    fun showTroubleshootTips(tips: List<ActivationInstruction>, showContactSupport: Boolean)
}
