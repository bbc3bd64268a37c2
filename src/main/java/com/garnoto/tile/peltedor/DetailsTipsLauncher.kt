/*
 * Decides whether a tip of a given type may appear on a tile's details screen and holds the tip
 * currently chosen. shouldShowTip refuses any tip while one is held. Otherwise it checks the type
 * against stored counts in PelteDorSharedPrefs, the smart alert helpers, the node cache, product
 * capabilities or the subscription state. The fragment reads the held tip through
 * DetailsTipsStateDelegate and marks it shown. clearTip records the dismissal and resets
 * currentTip to None so a new tip can be chosen.
 */
package com.garnoto.tile.peltedor

import android.content.SharedPreferences
import android.os.Handler
import app.peltedor.actions.TipsLauncherTask
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.peltedor.TipInfo.Type
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.time.TileClock
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

class DetailsTipsLauncher(
    val tileId: String?,
    val uiHandler: Handler,
    val nodeCache: NodeCache,
    val preferences: PelteDorSharedPrefs,
    private val productCatalog: ProductCatalog,
    val workExecutor: Executor,
    val tileClock: TileClock,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val smartAlertsUIHelper: SmartAlertsUIHelper,
    private val smartAlertsOnByDefaultHelper: SmartAlertsOnByDefaultHelper
) : BaseLifecyclePresenter<DetailsTipsLauncherView>(), DetailsTipsStateDelegate {
    /**
     * None means no tip is held. Any other value makes shouldShowTip return false for every type.
     */
    var currentTip: TipInfo = TipInfo.None
    var delayedTask: TipsLauncherTask? = null

    fun shouldShowTip(type: Type): Boolean {
        if (currentTip != TipInfo.None) {
            return false
        }

        return when (type) {
            // Location history tips are never allowed by this check.
            Type.LOCATION_HISTORY -> false
            Type.SMART_ALERT -> {
                if (!smartAlertsUIHelper.isSmartAlertsEnabled()) {
                    false
                } else {
                    // The smart alert count uses the empty key, so the limit of 3 counts across
                    // tiles. For example, a count of 2 on a tile node gives true, while a count of
                    // 3, a non-tile node or a missing node gives false.
                    preferences.getTipCount(Type.SMART_ALERT, "") < 3 && nodeCache.findNodeById(
                        tileId
                    )?.isTileType() == true
                }
            }
            Type.SMART_ALERT_AUTO_ON -> {
                if (tileId == null || !smartAlertsOnByDefaultHelper.isEnabledByDefault(tileId)) {
                    false
                } else {
                    // An auto-on tip shows at most once per tile: a count of 0 passes and a count
                    // of 1 does not.
                    preferences.getTipCount(Type.SMART_ALERT_AUTO_ON, tileId) < 1
                }
            }
            Type.BATTERY -> {
                // The battery tip needs the tile in the cache, fewer than 3 showings for that
                // tile, and a product with the power-tip capability.
                val tile = nodeCache.getTileById(tileId)
                tile != null &&
                        preferences.getTipCount(Type.BATTERY, tile.id) < 3 &&
                        productCatalog.hasCapability(tile.productCode, Product.Capability.SHOW_POWER_TIP)
            }
            Type.E_COMMERCE -> {
                // The preferences object must also be a SharedPreferences for this cast. A missing
                // timestamp reads as 0, which makes the elapsed time huge and the tip due.
                val lastSeen = (preferences as SharedPreferences).getLong("PREF_ECOMMERCE_TIP_SEEN_TIMESTAMP", 0)
                val isPremium = subscriptionDelegate.isPremium()
                // For example, a last sighting 8 days ago gives 691,200,000 ms. That passes the
                // premium threshold but not the non-premium one.
                val msSinceLastCycle = tileClock.currentTimeMillis() - lastSeen
                if (isPremium) {
                    msSinceLastCycle >= 604_800_000L // one week
                } else {
                    msSinceLastCycle >= 2_592_000_000L // 30 days
                }
            }
        }
    }

    fun scheduleTipCheck(delayMillis: Long) {
        // Each call posts a new task, and delayedTask keeps only the latest one.
        delayedTask = TipsLauncherTask(this, 0).also { uiHandler.postDelayed(it, delayMillis) }
    }

    /**
     * Returns the held tip as it is, which can be None.
     */
    override fun getTipInfo(): TipInfo = currentTip

    override fun markTipShown(info: TipInfo) {
        // Records a showing for smart alert (global "" key), smart alert auto-on and battery
        // (per tile) tips.
        when (info) {
            is TipInfo.SmartAlertTip -> preferences.setTipShown(info.type, "")
            is TipInfo.SmartAlertAutoOnTip -> preferences.setTipShown(info.type, info.tileId)
            is TipInfo.BatteryTip -> preferences.setTipShown(info.type, info.tileId)
        }
    }

    override fun clearTip(info: TipInfo) {
        when (info) {
            is TipInfo.SmartAlertTip -> preferences.setTipDismissed(info.type, "")
            is TipInfo.SmartAlertAutoOnTip -> preferences.setTipDismissed(info.type, info.tileId)
            is TipInfo.BatteryTip -> preferences.setTipDismissed(info.type, info.tileId)
        }
        // The held tip is reset for every type, including those that store no dismissal.
        currentTip = TipInfo.None
        delayedTask = null
    }
}
