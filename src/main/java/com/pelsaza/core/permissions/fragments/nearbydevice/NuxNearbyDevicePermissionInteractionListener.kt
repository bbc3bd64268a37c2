package com.pelsaza.core.permissions.fragments.nearbydevice

/**
 * The host of the nearby-device permission screen, the first screen of the permission flow.
 * fromWelcome is true when the step was left from that first screen.
 */
interface NuxNearbyDevicePermissionInteractionListener {
    /**
     * The text the screen shows above its explanation.
     */
    val beforeActivatingText: String

    fun navigateToNearbyDevicePermission(fromWelcome: Boolean)
}
