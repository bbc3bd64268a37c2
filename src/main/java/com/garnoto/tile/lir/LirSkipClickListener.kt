/*
 * Handles skip clicks by mode. Mode 0 logs the confirmation, then restarts the LIR flow or
 * finishes. Any other mode logs the skip, logs a screen action for some start flows, then shows
 * the LIR status.
 */
package com.garnoto.tile.lir

import android.view.View
import com.pelsaza.android.analytics.dcs.logTileEvent

/** Mode 0 handles the skip confirmation; any other mode handles the skip button. */
class LirSkipClickListener(private val activity: LirActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter = activity.presenter
        val tileId = presenter.tileId
        when (mode) {
            0 -> {
                logTileEvent(
                    tileId,
                    "DID_TAKE_ACTION_SET_UP_ITEM_REIMBURSEMENT_SKIP_MODAL",
                    presenter.skipConfirmLogCallback()
                )

                // Without a tile id there is no flow to restart, so the screen finishes with a
                // result instead.
                if (tileId != null) {
                    presenter.lirNavigator.startLirFlow(presenter.startFlow, tileId)
                } else {
                    presenter.lirNavigator.finishWithResult()
                }
            }

            else -> {
                logTileEvent(
                    tileId,
                    "DID_SHOW_SET_UP_ITEM_REIMBURSEMENT_SKIP_MODAL",
                    presenter.skipPressedLogCallback()
                )

                // Start flows are matched by their position in the enum
                when (presenter.startFlow.ordinal) {
                    // Ordinals 1, 3 and 5 log the reimbursement-screen action, and ordinal 4 logs
                    // the welcome-to-premium action. Reordering the enum changes which event gets
                    // logged.
                    1, 3, 5 -> presenter.logDcsActionEvent(
                        tileId, "DID_TAKE_ACTION_SET_UP_ITEM_REIMBURSEMENT_SCREEN"
                    )

                    4 -> presenter.logDcsActionEvent(
                        tileId, "DID_TAKE_ACTION_WELCOME_TO_PREMIUM_SCREEN"
                    )

                    else -> {}
                }

                presenter.view?.showLirStatus()
            }
        }
    }
}
