/*
 * Layout variants that PurchaseRadioGroup maps to visible rows and selection.
 */
package com.garnoto.tile.premium.protect

enum class PurchaseTermsState {
    PremiumAnnualMonthly,
    PremiumHighlightAnnualOnly,
    PremiumHighlightMonthlySelected,
    PremiumHighlightAnnualSelected,
    Protect,
    PromoProtect
}
