/*
 * Starts ReplacementsActivity for the replacement flows and supplies a battery type label for a
 * tile. launchBatteryReplacement asks ReplacementsManager whether the battery can be replaced. If
 * it can, it opens BatteryReplacement with the caller's result launcher. Otherwise it opens
 * ReplaceBatteryWithUpsell with no launcher.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.garnoto.tile.R
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.logTileEvent

class ReplacementsLauncher(
    private val nodeCache: NodeCache,
    val replacementsManager: ReplacementsManager,
) {

    fun launchReplacement(
        context: Context?,
        flow: ReplacementFlow = ReplacementFlow.ShippingAddress,
        data: ReplacementsDcsData = ReplacementsDcsData()
    ) {
        // A null context makes the call do nothing.
        context?.let {
             ReplacementsActivity.start(it, null, flow, data, null)
        }
    }

    fun getBatteryTypeName(context: Context, tileId: String?): String {
        // Falls back to the standard battery string when the cache gives no tile or the tile's
        // batteryType is null.
        return nodeCache.getTileById(tileId)?.batteryType
            ?: context.getString(R.string.replace_battery_standard)
    }

    fun launchBatteryReplacement(
        tileUuid: String,
        context: Context,
        data: ReplacementsDcsData,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        val canReplace =
            replacementsManager.canReplaceBattery(tileUuid)
        if (canReplace) {
            ReplacementsActivity.start(context, tileUuid, ReplacementFlow.BatteryReplacement,data, resultLauncher )

            // The list-screen action event is logged only on the replaceable path, and only when
            // data.screen equals "list_screen".
            if (data.screen == "list_screen") {
                logTileEvent(tileUuid, "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN") {
                    put("action", "replace_battery")
                }
            }

        } else {
            ReplacementsActivity.start(
                context, tileUuid, ReplacementFlow.ReplaceBatteryWithUpsell, data, null
            )
        }
    }

}
