package com.garnoto.tile.smarthome.model

/**
 * A smart home provider (voice assistant) the Tile account can be linked with; SmartHomeManager
 * builds one per provider, keyed by id.
 */
data class SmartHome(
    val id: String,
    val logo: SmartHomeMedia,
    val banner: SmartHomeMedia,
    val providerName: String,
    val deviceName: String,
    val accountLinkSupport: AccountLinkSupport,
    val usageInstructions: List<SmartHomeUsageInstruction>,
    val disclosure: Disclosure?
)
