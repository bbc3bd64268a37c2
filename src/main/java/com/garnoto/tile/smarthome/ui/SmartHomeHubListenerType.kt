package com.garnoto.tile.smarthome.ui

import com.garnoto.tile.smarthome.model.SmartHome

/**
 * What the user asked for on the smart home screens; SmartHomeActivity turns each into navigation.
 */
sealed class SmartHomeHubListenerType {
    /** Open the provider's account linking page. */
    data class LinkAccountListener(val smartHome: SmartHome) : SmartHomeHubListenerType()

    /** Show the detail screen of a list row. */
    data class SmartHomeDetail(val item: SmartHomeListItem) : SmartHomeHubListenerType()

    /** Open the provider's own app (its account management page). */
    data class GoToSmartHomeApp(val smartHome: SmartHome) : SmartHomeHubListenerType()
}
