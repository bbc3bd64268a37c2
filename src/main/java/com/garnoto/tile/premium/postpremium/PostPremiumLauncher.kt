package com.garnoto.tile.premium.postpremium

import android.app.Activity
import android.content.Intent
import com.garnoto.tile.lir.LirManager

/**
 * Starts the steps that follow a premium purchase in PostPremiumActivity, at the step that
 * [EntryScreen] leads to (PostPremiumStartFragment). The progress header shows when the lir
 * feature is on (its protect step comes first).
 */
class PostPremiumLauncher(
    private val lirManager: LirManager
) {

    fun startPostPremiumFlow(activity: Activity, entryScreen: EntryScreen, nodeId: String? = null) {
        start(activity, entryScreen, nodeId, lirManager.isLirFeatureEnabled())
    }

    /**
     * The coverage flow's hand-over (LirActivity): the steps for its Tile [nodeId], with the
     * progress header when [eligibleProgressBar]. The start step opens [flow], the smart-alert
     * set-up, for the [target]s that follow a purchase or an activation.
     */
    fun launchPostPremiumFlow(
        activity: Activity,
        target: EntryScreen,
        flow: PostPremiumFlow,
        nodeId: String?,
        eligibleProgressBar: Boolean,
    ) {
        start(activity, target, nodeId, eligibleProgressBar)
    }

    private fun start(activity: Activity, entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean) {
        val intent = Intent(activity, PostPremiumActivity::class.java)
            .putExtra(PostPremiumActivity.EXTRA_ENTRY_SCREEN, entryScreen)
            .putExtra(PostPremiumActivity.EXTRA_NODE_ID, nodeId)
            .putExtra(PostPremiumActivity.EXTRA_SHOW_PROGRESS_BAR, showProgressBar)
        activity.startActivity(intent)
    }
}
