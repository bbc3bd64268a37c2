/*
 * Runs the post-claim screen. On create it fills the view, logs an analytics event tagged with the
 * flow name, and sends navigator dismissals through onActionBack. Each user action logs its own
 * action name, then either finishes the flow or opens the help URL.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.mvx.BaseLifecyclePresenter

class LirPostClaimPresenter(
    val lirNavigator: LirNavigator,
    private val analyticsSource: String,
    val startFlow: StartFlow
) : BaseLifecyclePresenter<LirPostClaimView>() {
    /**
     * This is computed once at construction. For example, PremiumProtect gives "premium_protect",
     * and any value other than Basic or PremiumProtect gives "none".
     */
    private val flowName = when (startFlow) {
        StartFlow.Basic -> "basic_protection"
        StartFlow.PremiumProtect -> "premium_protect"
        else -> "none"
    }

    override fun onCreate() {
        view?.showClaimImage(source)
        view?.linkHelpCenter()
        logTileEvent(analyticsSource, "LIR_DID_REACH_PROCESSING_CLAIM_SCREEN") {
            put("type", flowName)
        }
        // A dismissal from the navigator takes the same path as back, so it is also logged with
        // action "back" before finishing.
        lirNavigator.onDismissCallback = {
            onActionBack()
        }
    }

    fun onActionBack() {
        logTileEvent(analyticsSource, "LIR_DID_TAKE_ACTION_PROCESSING_CLAIM_SCREEN") {
            put("type", flowName)
            put("action", "back")
        }
        lirNavigator.finishWithResult()
    }

    fun onActionXcoverHelpCenter() {
        logTileEvent(analyticsSource, "LIR_DID_TAKE_ACTION_PROCESSING_CLAIM_SCREEN") {
            put("type", flowName)
            put("action", "contact_cover_genius")
        }
        lirNavigator.openUrl("https://www.xcover.com/en/help/your-insurance")
    }

    /**
     * onCreate reads this property, so the fragment must assign it before the lifecycle reaches
     * creation.
     */
    lateinit var source: LirScreenId
}
