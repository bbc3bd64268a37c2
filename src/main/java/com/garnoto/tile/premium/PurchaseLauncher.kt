/*
 * Opens PurchaseActivity with the origin screen, the discovery point and a two-flag
 * premium-protect configuration. launchPurchaseScreen forwards to launchPurchaseScreenWithProtect
 * with no launcher and the protect screen off. That method works out whether premium protect is
 * preselected and hands everything to the companion's startPurchaseActivity. startPurchaseActivity
 * picks startActivityForResult, an ActivityResultLauncher or plain startActivity, depending on the
 * launcher and the context type.
 */
package com.garnoto.tile.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import javax.inject.Inject

class PurchaseLauncher @Inject constructor(
    val lirFeatureManager: LirFeatureManager,
    private val subscriptionFeatureManager: SubscriptionFeatureManager
) {

    fun launchPurchaseScreen(
        context: Context,
        screen: String?,
        discoveryPoint: String?
    ) {
        launchPurchaseScreenWithProtect(
            context = context,
            screen = screen,
            discoveryPoint = discoveryPoint
        )
    }

    fun launchPurchaseScreenWithProtect(
        context: Context,
        screen: String?,
        discoveryPoint: String?,
        launcher: ActivityResultLauncher<Intent>? = null,
        isProtectScreenEnabled: Boolean = false,
    ) {
        // The premium-protect default is gated on isChangeEmailEnabled(). When that returns false,
        // the remote flag is never read and the default is false.
        val isPremiumProtectFeatureEnabled = subscriptionFeatureManager.isChangeEmailEnabled()

        val isPremiumProtectSelectedByDefault =
            if (isPremiumProtectFeatureEnabled) {
                subscriptionFeatureManager
                    .getBoolean("select_premium_protect_purchase_by_default")
            } else {
                false
            }

        // Example: the gate is on, the flag is true and isProtectScreenEnabled is false, so the
        // extra becomes booleanArrayOf(true, false).
        startPurchaseActivity(
            context = context,
            originScreen = screen,
            discoveryPoint = discoveryPoint,
            launcher = launcher,
            isPremiumProtectSelectedByDefault = isPremiumProtectSelectedByDefault,
            isProtectScreenEnabled = isProtectScreenEnabled,
        )

    }

    companion object {
        fun startPurchaseActivity(
            context: Context,
            originScreen: String?,
            discoveryPoint: String?,
            launcher: ActivityResultLauncher<Intent>?,
            isPremiumProtectSelectedByDefault: Boolean,
            isProtectScreenEnabled: Boolean,
        ) {
            val intent = Intent(context, PurchaseActivity::class.java).apply {
                putExtra(
                    "EXTRA_SCREEN",
                    "PURCHASE_SCREEN"
                )
                putExtra("EXTRA_PURCHASE_ORIGIN_SCREEN", originScreen)
                putExtra("EXTRA_DISCOVERY_POINT", discoveryPoint)
                // Array order matters: index 0 means selected by default and index 1 means the
                // protect screen is enabled. The receiving activity must read them in the same
                // order.
                putExtra(
                    "EXTRA_PREMIUM_PROTECT_CONFIG",
                    booleanArrayOf(isPremiumProtectSelectedByDefault, isProtectScreenEnabled)
                )

            }
            // With no launcher, an Activity context starts the screen with request code 1234, so
            // the result comes back through that activity's onActivityResult. Any other context
            // starts it with no result.
            if (launcher == null) {
                val intent = Intent(context, PurchaseActivity::class.java).apply {
                    putExtra(
                        "EXTRA_SCREEN",
                        "PURCHASE_SCREEN"
                    )
                    putExtra("EXTRA_PURCHASE_ORIGIN_SCREEN", originScreen)
                    putExtra("EXTRA_DISCOVERY_POINT", discoveryPoint)
                    putExtra(
                        "EXTRA_PREMIUM_PROTECT_CONFIG",
                        booleanArrayOf(isPremiumProtectSelectedByDefault, isProtectScreenEnabled)
                    )

                }

                if (context is Activity) {
                    context.startActivityForResult(intent, 1234)
                } else {
                    context.startActivity(intent)
                }

            } else {
                // A supplied launcher is used only when the context is a FragmentActivity. For
                // other contexts it is ignored and no result is delivered.
                if (context is FragmentActivity) {
                    launcher.launch(intent)
                } else {
                    context.startActivity(intent)
                }
            }
        }


    }
}
