package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.subscription.SubscriptionDelegate

class LirPresenter(
    private val lirManager: LirManager,
    val tileId: String?,
    private val smartAlertsHelper: SmartAlertsOnByDefaultHelper,
    val startFlow: StartFlow,
    private val dcsSource: DcsSource?,
    val lirNavigator: LirNavigator,
    private val subscriptionDelegate: SubscriptionDelegate,
    val freeBatteryManager: FreeBatteryManager,
) : BaseLifecyclePresenter<LirView>() {

    // Discovery point reported to DCS, keyed by the flow's position in StartFlow.
    internal val discoveryPoint: String
        get() = when (startFlow.ordinal) {
            // Values come from the enum's position, so reordering or inserting StartFlow constants
            // changes what gets reported. Positions not listed fall to the else branch.
            3 -> "activation"
            1 -> "ods"
            5 -> "info_card"
            4 -> "post_purchase"
            else -> ""
        }

    /**
     * Builds the set-up DCS event for a node. A null nodeId keeps the defaults, type "tile" and
     * not smart-alert eligible, with no manager lookups.
     */
    fun logDcsActionEvent(nodeId: String?, action: String) {
        var tileType = "tile"
        var isEligibleForSA = false
        if (nodeId != null) {
            tileType = if (lirManager.getSetUpType(nodeId) == SetUpType.Partner) {
                "partner_product"
            } else {
                "tile"
            }
            isEligibleForSA = smartAlertsHelper.isEnabledByDefault(nodeId)
        }

        logTileEvent(nodeId, action) {
            bundle["tile_type"] = tileType
            putBoolean("eligible_Tile_for_protect", true)
            putBoolean("eligible_Tile_for_SA", isEligibleForSA)
            bundle["name"] = "set_up_premium_protect"
            // The subscription is read each time an event is logged, so the tier reflects the
            // current plan.
            bundle["tier"] = subscriptionDelegate.getSubscription().tier.dcsName
            bundle["action"] = "skip"
            // Taken from dcsSource, not from discoveryPoint, and null when no source was given.
            put("discovery_point", dcsSource?.source)
        }
    }


    /**
     * DCS fields of the skip confirmation's "yes" (LirSkipClickListener mode 0).
     */
    fun skipConfirmLogCallback(): (DcsEvent) -> Unit = SkipConfirmEvent(this)

    /**
     * DCS fields of the skip button's "did show skip modal" event (LirSkipClickListener mode 1).
     */
    fun skipPressedLogCallback(): (DcsEvent) -> Unit = SkipPressedEvent(this)

    /**
     * The skip modal's cancel: logged on the same event as its "yes", with action "cancel".
     */
    fun onActionSkipCancel() {
        logTileEvent(tileId, "DID_TAKE_ACTION_SET_UP_ITEM_REIMBURSEMENT_SKIP_MODAL", SkipCancelEvent(this))
    }
}
