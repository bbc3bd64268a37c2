/*
 * Callback through which list and detail screens hand smart home actions to their host.
 */
package com.garnoto.tile.smarthome.ui

internal interface InteractionListener {
  fun onInteraction(type: SmartHomeHubListenerType)
}
