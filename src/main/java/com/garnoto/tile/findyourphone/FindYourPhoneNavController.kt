/*
 * Turns flow names and steps into host calls. host is nullable, so these calls do nothing while no
 * host is attached.
 */
package com.garnoto.tile.findyourphone

import com.garnoto.tile.navigation.BaseNavigationController

class FindYourPhoneNavController: BaseNavigationController<FindYourPhoneHost>() {

    fun navigateToFlow(flow: String) {
        // Only "MANAGE_PHONE" is handled; any other string is silently ignored.
        when (flow) {
            "MANAGE_PHONE" -> {
                host?.showManagePhoneRingtone()
            }
        }
    }

    fun navigateToRingtoneDone() {
        host?.showChangeRingtoneDone()
    }

}
