/*
 * Single-method callback that reports a tapped smart home item as an action type.
 */
package com.garnoto.tile.smarthome.ui

fun interface SmartHomeClickListener {
  fun onItemClick(type: SmartHomeHubListenerType)
}
