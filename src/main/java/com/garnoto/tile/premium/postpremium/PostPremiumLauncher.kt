package com.garnoto.tile.premium.postpremium

import android.app.Activity
import com.garnoto.tile.lir.LirManager

/**
 * Starts the steps that follow a premium purchase.
 *
 * No screen hosts the post-premium steps in this build (no host activity or navigation graph
 * exists), so starting the flow hands back to the screen below by finishing the caller.
 */
class PostPremiumLauncher(
    private val lirManager: LirManager
) {

    fun startPostPremiumFlow(activity: Activity, entryScreen: EntryScreen) {
        activity.finish()
    }
}
