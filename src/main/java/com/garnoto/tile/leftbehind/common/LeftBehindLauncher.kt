/*
 * Starts the left-behind and smart alert screens, each behind a premium gate. Every launch method
 * wraps its screen start in a lambda and passes it to showPremiumOrRun. That method runs the
 * lambda at once when LeftBehindHeimdall reports the Japan left-behind feature as active.
 * Otherwise it sends the user to a purchase screen or a premium modal, chosen by a feature flag.
 * None of the launch methods here use the Boolean that the gate returns.
 */
package com.garnoto.tile.leftbehind.common

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garnoto.tile.R
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.tiles.truewireless.NodeCache
import javax.inject.Inject

class LeftBehindLauncher @Inject constructor(
    val nodeCache: NodeCache,
    val leftBehindHeimdall: LeftBehindHeimdall,
    val purchaseLauncher: PurchaseLauncher
) {

    /**
     * Runs [action] if the user already has access; otherwise launches the premium modal or the
     * premium purchase pathway.
     * @return true only if [action] was run
     */
    fun showPremiumOrRun(
        context: Context,
        screen: String,
        discoveryPoint: String,
        fragmentManager: FragmentManager,
        action: () -> Unit
    ): Boolean {
        if (leftBehindHeimdall.isJapanLeftBehindActive()) {
            action()
            return true
        } else {
            // When the gate is closed, context must be a SignedInBaseActivity or this cast throws
            // ClassCastException, and its smartAlertsResultLauncher is passed to the purchase
            // screen.
            val signedInBaseActivity = context as SignedInBaseActivity
            val launcher = signedInBaseActivity.smartAlertsResultLauncher
            // With the skip flag on, the user goes straight to the purchase screen. Otherwise the
            // smart alerts premium modal is shown, tagged with its class name in fragmentManager.
            if (purchaseLauncher.lirFeatureManager.isFeatureEnabled("should_skip_premium_modal")) {
                purchaseLauncher.launchPurchaseScreenWithProtect(
                    signedInBaseActivity,
                    screen,
                    discoveryPoint,
                    launcher
                )
            } else {
                val titleArgRescKey = R.string.smart_alerts
                val descriptionArgRescKey = R.string.premium_modal_description_smart_alerts
                PremiumModal.newInstance(
                    titleArgRescKey,
                    descriptionArgRescKey,
                    "smart_alerts",
                    screen,
                    discoveryPoint,
                    false
                ).show(fragmentManager, PremiumModal::class.java.name)
            }
            return false
        }
    }

    fun launchLeftBehind(
        context: Context,
        fragmentManager: FragmentManager,
        source: String,
        screen: String,
        discoveryPoint: String,
        nodeId: String?
    ) {
        // Without a nodeId the screen opens in the MANAGE_TILES flow, and with one,
        // launchManageNode runs its own gate check before it starts the screen.
        val action = {
            if (nodeId != null) {
                launchManageNode(
                    context,
                    fragmentManager,
                    nodeId,
                    source,
                    screen,
                    discoveryPoint
                )
            } else {
                val intent = Intent(context, SeparationAlertsActivity::class.java)
                intent.putExtra("EXTRA_SOURCE", source)
                intent.putExtra("EXTRA_FLOW", "MANAGE_TILES")
                context.startActivity(intent)
            }
        }

        // Here screen and discoveryPoint reach only the gate, while source reaches only the
        // intent.
        showPremiumOrRun(
            context,
            screen,
            discoveryPoint,
            fragmentManager,
            action
        )
    }

    fun launchManageAlerts(
        context: FragmentActivity,
        fragmentManager: FragmentManager
    ) {
        // Unlike the other launchers, this one opens TrustedPlaceToTilesActivity rather than
        // SeparationAlertsActivity.
        val action: () -> Unit = {
            TrustedPlaceToTilesActivity.start(
                context,
                null,
                "LIST",
                null,
                "settings"
            )
        }

        showPremiumOrRun(
            context,
            "settings_screen",
            "smart_alerts",
            fragmentManager,
            action
        )
    }

    fun launchManageNode(
        context: Context,
        fragmentManager: FragmentManager,
        nodeId: String,
        source: String,
        screen: String,
        discoveryPoint: String
    ) {
        val action: () -> Unit = {
            nodeCache.findNodeById(nodeId)?.let {
                val intent = Intent(context, SeparationAlertsActivity::class.java)
                intent.putExtra("EXTRA_SOURCE", source)
                intent.putExtra("NODE_ID", nodeId)
                context.startActivity(intent)
            }
        }

        showPremiumOrRun(
            context,
            screen,
            discoveryPoint,
            fragmentManager,
            action
        )
    }

    fun launchManageNodeAndToggle(
        context: Context,
        nodeId: String,
        fragmentManager: FragmentManager
    ) {
        val action: () -> Unit = {
            nodeCache.findNodeById(nodeId)?.let {
                // Besides the node id, these extras set the toggle flag to true and its value to
                // false, with feedback as the source.
                val intent = Intent(context, SeparationAlertsActivity::class.java).apply {
                    putExtra("EXTRA_SOURCE", "feedback")
                    putExtra("NODE_ID", nodeId)
                    putExtra("EXTRA_SHOULD_USE_TOGGLE", true)
                    putExtra("EXTRA_TOGGLE_VALUE", false)
                }
                context.startActivity(intent)
            }
        }

        showPremiumOrRun(
            context,
            "settings_screen",
            "feedback",
            fragmentManager,
            action
        )
    }

    fun launchSmartAlertPermissions(
        context: FragmentActivity,
        fragmentManager: FragmentManager,
    ) {
        val action: () -> Unit = {
            Intent(context, SeparationAlertsActivity::class.java).apply {
                putExtra("EXTRA_SOURCE", "settings")
                putExtra(
                    "EXTRA_FLOW",
                    "PERMISSIONS"
                )
            }.also { context.startActivity(it) }
        }

        showPremiumOrRun(
            context,
            "settings_screen",
            "smart_alerts",
            fragmentManager,
            action
        )
    }
}
