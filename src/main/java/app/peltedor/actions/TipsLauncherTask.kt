/*
 * Drives the tips launcher. Mode 0 shows the current tip only when the lifecycle is at least
 * RESUMED, and it always clears the launcher's delayedTask. Any other mode picks the first tip
 * that shouldShowTip allows, in the order battery, smart alert, smart-alert auto-on. It stores
 * that tip as currentTip and calls scheduleTipCheck(3000). When none is allowed it sets
 * TipInfo.None and schedules nothing.
 */
package app.peltedor.actions

import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import com.garnoto.tile.peltedor.DetailsTipsLauncher
import com.garnoto.tile.peltedor.TipInfo

class TipsLauncherTask(private val launcher: DetailsTipsLauncher, private val mode: Int): Runnable{
    override fun run() {
        when (mode) {
            0 -> {
                val lifecycle = launcher.lifecycle
                val state: Lifecycle.State? = lifecycle?.currentState
                // A missing lifecycle or state counts as not resumed, so in that case the tip is
                // not shown.
                val isResumed: Boolean = lifecycle != null && state != null && state >= Lifecycle.State.RESUMED
                if (isResumed) {
                    launcher.view?.let { it.showTip(launcher.currentTip) }
                }
                // Cleared whether or not the tip was shown, so the launcher stops holding this
                // task once it has run.
                launcher.delayedTask = null
            }
            else -> {
                val showBattery = launcher.shouldShowTip(TipInfo.Type.BATTERY)
                val tileId = launcher.tileId
                var tipMessage: String?
                if (showBattery) {
                    val tileById = launcher.nodeCache.getTileById(tileId)
                    if (tileById != null) {
                        val tipsView = launcher.view
                        // If the node cache has no tile for the id, currentTip keeps its previous
                        // value but the check is still scheduled. A null view yields an empty
                        // message.
                        tipMessage = tipsView?.getFormattedString(R.string.obj_details_tips_battery, tileById.name) ?: ""
                        launcher.currentTip = TipInfo.BatteryTip(tipMessage, tileById.id)
                    }
                    launcher.scheduleTipCheck(3000)
                } else {
                    val showSmartAlert = launcher.shouldShowTip(TipInfo.Type.SMART_ALERT)
                    if (showSmartAlert) {
                        val tipsView = launcher.view
                        tipMessage = tipsView?.getFormattedString(R.string.obj_details_tip_smart_alert) ?: ""
                        launcher.currentTip = TipInfo.SmartAlertTip(tipMessage)
                        launcher.scheduleTipCheck(3000)
                    } else {
                        val showAutoOn = launcher.shouldShowTip(TipInfo.Type.SMART_ALERT_AUTO_ON)
                        if (showAutoOn) {
                            val tipsView = launcher.view
                            val message = tipsView?.getFormattedString(R.string.smart_alerts_default_on_info) ?: ""
                            // A null tile id becomes an empty string for the auto-on tip.
                            val autoOnTileId = tileId ?: ""
                            launcher.currentTip = TipInfo.SmartAlertAutoOnTip(message, autoOnTileId)
                            launcher.scheduleTipCheck(3000)
                        } else {
                            launcher.currentTip = TipInfo.None
                        }
                    }
                }
            }
        }
    }
}
