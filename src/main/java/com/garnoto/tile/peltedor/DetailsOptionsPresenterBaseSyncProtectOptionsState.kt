/*
 * Callback that applies LIR results to a `DetailsOptionsPresenterBase`. A coverage-status result
 * is mapped to a text or icon resource and an error flag, then built into a
 * `ProtectOptionViewState`. It logs an analytics event when the status differs from the
 * presenter's stored `protectStatus`, then stores the new status and pushes the state to the view.
 * An `Error` result resets the view's options, and other results are ignored.
 */
package com.garnoto.tile.peltedor

import app.analytics.ComposeUtils
import com.garnoto.tile.R
import com.garnoto.tile.lir.LirRequestResult
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.table.Tile.ProtectStatus
import com.pelsaza.utils.TileBundle

class DetailsOptionsPresenterBaseSyncProtectOptionsState(val presenter: DetailsOptionsPresenterBase) : (LirRequestResult) -> Unit {
    override fun invoke(it: LirRequestResult) {
        val base = this.presenter
        when (it) {
            is LirRequestResult.LirCoverageStatusResult -> {
                val coverageStatus = it.coverageStatus
                // The stored status starts null, so the first coverage result always logs. This
                // comparison must happen before `protectStatus` is overwritten below.
                if (base.protectStatus != coverageStatus) {
                    val event: DcsEvent = Dcs.createEvent("LIC_DETAILS_SCREEN_STATUS", "TileApp", "B")
                    val bundle: TileBundle = event.bundle
                    bundle.put("premium_protect_status", coverageStatus.name)
                    ComposeUtils.putAndLogEvent(bundle, "tile_id", base.getTile()?.id, event)
                }

                // Every branch assigns all three vals, and there is no else branch, so the `when`
                // must cover every `ProtectStatus` value.
                val optionText: Int
                val optionIcon: Int
                val isError: Boolean
                when (coverageStatus) {
                    ProtectStatus.SETUP, ProtectStatus.DEAD_TILE -> {
                        isError = false
                        optionText = R.string.obj_details_lir_protected_setup
                        optionIcon = 0
                    }
                    ProtectStatus.OFF -> {
                        isError = false
                        optionText = R.string.obj_details_lir_protected_off
                        optionIcon = 0
                    }
                    ProtectStatus.PENDING -> {
                        isError = false
                        optionText = R.string.obj_details_lir_protected_waiting
                        optionIcon = 0
                    }
                    ProtectStatus.INTERMEDIATE, ProtectStatus.ON -> {
                        isError = false
                        optionText = R.string.obj_details_lir_protected_on
                        optionIcon = 0
                    }
                    ProtectStatus.ATTENTION -> {
                        isError = true
                        optionText = 0
                        optionIcon = R.drawable.ic_alert
                    }
                    ProtectStatus.ERROR, ProtectStatus.CANCELLED -> {
                        isError = true
                        optionText = 0
                        optionIcon = R.drawable.ic_cancel
                    }
                    ProtectStatus.COMPLETED, ProtectStatus.COVERAGE_INCOMPLETE, ProtectStatus.PROCESSING, ProtectStatus.INVALID -> {
                        isError = false
                        optionText = R.string.obj_details_lir_protected_unknown
                        optionIcon = 0
                    }
                }

                // The option is disabled only for SETUP and DEAD_TILE. The last argument is the
                // icon when `isError` is true, otherwise the text: ATTENTION passes `ic_alert`,
                // OFF passes the "off" string.
                val disableOption = (coverageStatus == ProtectStatus.SETUP || coverageStatus == ProtectStatus.DEAD_TILE)
                val protectOptionState = ProtectOptionViewState(true, base.lirFeatureManager.isEnabled(), isError, disableOption, if (isError) optionIcon else optionText)
                // Stored after the comparison above, so a repeated identical status does not log
                // again.
                base.protectStatus = coverageStatus
                base.view?.setProtectOptionState(protectOptionState)
            }
            is LirRequestResult.Error -> {
                base.view?.resetOptions()
            }
            else -> {}
        }
    }
}
