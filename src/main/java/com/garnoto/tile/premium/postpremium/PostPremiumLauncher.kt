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
        val intent = Intent(activity, PostPremiumActivity::class.java)
            .putExtra(PostPremiumActivity.EXTRA_ENTRY_SCREEN, entryScreen)
            .putExtra(PostPremiumActivity.EXTRA_NODE_ID, nodeId)
            .putExtra(PostPremiumActivity.EXTRA_SHOW_PROGRESS_BAR, lirManager.isLirFeatureEnabled())
        activity.startActivity(intent)
    }
}
