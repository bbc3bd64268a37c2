package com.garnoto.tile.premium.purchase

/**
 * Default General Purchase Screen returned when the purchase screen feature is disabled.
 */
internal object DefaultPurchaseScreen : PurchaseScreen {
    /**
     * Fixed identifiers reported while the feature is off; defineDefaults also seeds the bundle
     * with them.
     */
    override val experiment = "default"
    override val variant = "control"
    override val configuration: PurchaseConfiguration get() = DEFAULT_CONFIGURATION

    /**
     * One shared instance, returned by every configuration read.
     */
    private val DEFAULT_CONFIGURATION = PurchaseConfiguration(
        highlightAnnualOption = false
    )
}
