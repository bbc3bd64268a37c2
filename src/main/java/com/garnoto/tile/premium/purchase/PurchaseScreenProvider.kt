package com.garnoto.tile.premium.purchase

/**
 * Callers never get null; a disabled feature still yields a usable screen.
 */
interface PurchaseScreenProvider {
    /**
     * Returns a [PurchaseScreen] based on the current bundles loaded. If the feature is disabled,
     * then a default screen is returned.
     */
    fun getScreen(): PurchaseScreen
}
