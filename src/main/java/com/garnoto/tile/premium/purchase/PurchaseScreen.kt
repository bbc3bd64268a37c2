package com.garnoto.tile.premium.purchase

/**
 * Interactor layer providing components defining the "general purchase screen" configuration.
 *
 * Members:
 *
 * + `experiment`: A string identifier representing the ongoing experiment.
 * + `variant`: A string identifier representing the screen variant represented in the bundle properties.
 * + `configuration`: Specific parsable configuration properties required for screen's operation.
 */
interface PurchaseScreen {
    /**
     * Nullable here, although both shown implementations supply non-null strings.
     */
    val experiment: String?
    val variant: String?
    val configuration: PurchaseConfiguration
}
