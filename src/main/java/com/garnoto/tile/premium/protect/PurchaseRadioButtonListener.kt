/*
 * Carries user taps and programmatic plan selections out of PurchaseRadioGroup.
 */
package com.garnoto.tile.premium.protect

interface PurchaseRadioButtonListener {
    fun onPurchaseButtonClicked(purchaseButton: PurchaseButton)
    fun onPurchaseButtonSelected(purchaseButton: PurchaseButton)
}
