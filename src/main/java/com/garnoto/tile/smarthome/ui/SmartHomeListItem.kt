package com.garnoto.tile.smarthome.ui

import com.garnoto.tile.smarthome.model.SmartHome

/**
 * One row of the smart home list; the id is the provider's id (SmartHomeManager's map key), which
 * DiffCallback uses as the row's identity.
 */
data class SmartHomeListItem(
    val id: String,
    val smartHome: SmartHome
)
