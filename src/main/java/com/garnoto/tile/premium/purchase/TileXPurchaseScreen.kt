package com.garnoto.tile.premium.purchase

/**
 * General Purchase Screen instance returned when the purchase screen feature is enabled.
 */
@ConsistentCopyVisibility
internal data class TileXPurchaseScreen internal constructor(
    override val experiment: String,
    override val variant: String,
    private val purchaseConfiguration: PurchaseConfiguration
) : PurchaseScreen {
    /**
     * Exposes the private constructor value through the interface property.
     */
    override val configuration: PurchaseConfiguration get() = purchaseConfiguration
}
