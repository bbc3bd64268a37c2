/*
 * Receives a purchase view state to display; PremiumHeaderItem's holder implements it.
 */
package com.garnoto.tile.premium.screenb

import com.garnoto.tile.premium.protect.PurchaseScreenViewState

interface PremiumHeaderView {
    fun render(viewState: PurchaseScreenViewState)
}
