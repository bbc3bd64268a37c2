/*
 * Fragment-swapping operations that the nav controller calls on the activity.
 */
package com.garnoto.tile.findyourphone

import com.garnoto.tile.navigation.BaseNavigationHost

interface FindYourPhoneHost: BaseNavigationHost {
    fun showManagePhoneRingtone()
    fun showChangeRingtoneDone()
}
