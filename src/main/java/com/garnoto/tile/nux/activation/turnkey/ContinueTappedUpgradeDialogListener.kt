/*
 * Turns the user's answer in the app-update dialog into one analytics event. It reads flow and
 * productGroup from the presenter, so both lateinit fields must be set before either callback
 * runs. Both callbacks build the same event and differ only in its action value.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.activities.BaseActivity
import com.pelsaza.android.analytics.dcs.Dcs

class ContinueTappedUpgradeDialogListener(
    private val presenter: TurnKeySingleCompatibleDevicePresenter
) : BaseActivity.UpgradeDialogListener {

    override fun onUpgrade() {
        val event = Dcs.createEvent("DID_RECEIVE_APP_UPDATE_NEEDED_NOTIFICATION", "UserAction", "C")
        val bundle = event.bundle
        bundle.put("flow", presenter.flow)
        // The group code goes on the event as a one-element string array, not into the bundle.
        event.putStringArray("product_group_codes", arrayOf(presenter.productGroup.code))

        bundle.put("action", "go_to_app_store")
        event.send()
    }

    override fun onCancel() {
        val event = Dcs.createEvent("DID_RECEIVE_APP_UPDATE_NEEDED_NOTIFICATION", "UserAction", "C")
        val bundle = event.bundle
        bundle.put("flow", presenter.flow)
        event.putStringArray("product_group_codes", arrayOf(presenter.productGroup.code))

        bundle.put("action", "cancel")
        event.send()
    }
}
