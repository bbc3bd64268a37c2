package com.garnoto.tile.lir

import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * The lir flow's error screen (nav_lir lirErrorFragment, an ERROR coverage status): back and a
 * dismiss end the flow with its result; the help center link opens the reimbursement article, as
 * the coverage-offline screen's customer care link does.
 */
class LirErrorPresenter(
    val lirNavigator: LirNavigator,
    val startFlow: StartFlow?,
    private val localizationUtils: LocalizationUtils,
) : BaseLifecyclePresenter<Any>() {

    override fun onCreate() {
        lirNavigator.onDismissCallback = { onActionBack() }
    }

    fun onActionBack() {
        lirNavigator.finishWithResult()
    }

    fun onActionContactHelpCenter() {
        lirNavigator.openUrl(localizationUtils.buildHelpCenterUrl("/articles/1500011252602-Tile-Item-Reimbursement"))
    }
}
