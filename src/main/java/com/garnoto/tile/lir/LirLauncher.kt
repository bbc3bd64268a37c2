package com.garnoto.tile.lir

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.premium.PurchaseLauncher
import javax.inject.Inject

/**
 * File-level constant holding the fully qualified name of LirLauncher.
 */
private val className = LirLauncher::class.java.name

/**
 * Opens the lir flow (LirActivity) for a node. Where Premium Protect is not available, the
 * result-launcher entry opens the purchase screen with the protect screen instead.
 */
class LirLauncher @Inject constructor(
    private val purchaseLauncher: PurchaseLauncher,
    private val lirManager: LirManager
) {

    /**
     * Deep-link entry (troubleshoot / launch paths).
     */
    fun start(context: Context, startFlow: StartFlow, nodeId: String) {
        launch(context, startFlow, nodeId, false)
    }

    fun startLir(activity: FragmentActivity, startFlow: StartFlow, nodeId: String) {
        launch(activity, startFlow, nodeId, false)
    }

    fun launch(context: Context, startFlow: StartFlow, nodeId: String?, eligibleProgressBar: Boolean) {
        LirActivity.start(
            context = context,
            nodeId = nodeId,
            startFlow = startFlow,
            eligibleProgressBar = eligibleProgressBar
        )
    }

    /**
     * The caller's launcher gets RESULT_OK (or 101 for a protect tier) from either screen.
     */
    fun launch(
        activity: FragmentActivity,
        nodeId: String,
        launcher: ActivityResultLauncher<Intent>,
        startFlow: StartFlow
    ) {
        if (lirManager.isPremiumProtectAvailable()) {
            LirActivity.start(
                context = activity,
                nodeId = nodeId,
                startFlow = startFlow,
                eligibleProgressBar = false,
                activityResultLauncher = launcher
            )
        } else {
            purchaseLauncher.launchPurchaseScreenWithProtect(
                context = activity,
                screen = "lir_details_screen",
                discoveryPoint = "lir_details",
                launcher = launcher,
                isProtectScreenEnabled = true
            )
        }
    }

    companion object {
        /**
         * Push and in-app links address the lir flow as host "lir" (tileapp://lir/launch,
         * tileapp://lir/troubleshoot, tracker://lir).
         */
        @JvmStatic
        fun isLirUri(uri: Uri): Boolean = uri.host == "lir"
    }
}
