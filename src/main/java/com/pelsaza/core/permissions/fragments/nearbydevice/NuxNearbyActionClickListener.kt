/*
 * Routes a click on the nearby-device permission screen to one of four presenter actions, picked
 * by the fixed action type passed in at construction.
 */
package com.pelsaza.core.permissions.fragments.nearbydevice

import android.view.View

class NuxNearbyActionClickListener(
    private val fragment: NuxNearbyDevicePermissionFragment,
    // 0 = allow, 1 = skip dialog "back", 2 = skip dialog "skip", anything else = skip
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                fragment.presenter.onActionAllow()
            }
            1 -> {
                fragment.presenter.onActionDialogBack()
            }
            2 -> {
                fragment.presenter.onActionDialogSkip()
            }
            else -> {
                // Any unlisted value, such as 3 or -1, opens the skip dialog through the
                // presenter.
                fragment.presenter.onActionSkip()
            }
        }
    }
}
