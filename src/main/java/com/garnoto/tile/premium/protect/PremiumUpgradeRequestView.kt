/*
 * Declares the view contract through which a presenter shows an error message string.
 */
package com.garnoto.tile.premium.protect

import com.garnoto.tile.presenters.BaseMvpView

interface PremiumUpgradeRequestView : BaseMvpView {
    fun showErrorMessage(message: String)
}
