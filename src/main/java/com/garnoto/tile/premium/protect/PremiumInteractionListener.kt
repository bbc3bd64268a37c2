package com.garnoto.tile.premium.protect

/**
 * Implemented by the activity that hosts the purchase screens. The screens report the outcome of a
 * purchase through it and ask it for the upgrade request screen.
 */
interface PremiumInteractionListener {
    fun getPremiumTitle(): String
    fun onPremiumPurchased()
    fun onPurchaseSuccess()
    fun onPurchaseCancelled()
    fun showPremiumUpgradeRequest()
}
