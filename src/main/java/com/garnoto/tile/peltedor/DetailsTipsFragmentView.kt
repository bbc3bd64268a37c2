/*
 * Actions the tip fragment performs for tip taps and the checkout dialog.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.presenters.BaseMvpView

interface DetailsTipsFragmentView : BaseMvpView {
    fun dismissTip()
    fun onTipAction(tipId: String, screen: String)
    fun showECommerceDialog()
}
