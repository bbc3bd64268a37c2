/*
 * Purchase options, which PurchasePresenter.onPurchaseButtonSelected maps to SKUs in the view
 * state.
 */
package com.garnoto.tile.premium.protect

enum class PurchaseButton {
    ANNUAL, MONTHLY, PROTECT
}
