/*
 * Drives the Premium Protect welcome and set-up screen for one group of Tiles. onCreate needs
 * groupId set first, and does nothing when it is null. It picks a title by StartFlow, loads the
 * archetype and tile type, and stops at two failure checks. Otherwise it subscribes to a
 * coverage-status stream that starts with Loading and is delivered on the main thread.
 * updateViewStateFromLirResult turns each result into view calls and eligibility flags, then logs
 * a "did reach" event. The logging methods and the Dcs event classes read the shared fields
 * tileType, archetype and the two eligibility flags, and onDestroy clears the subscription.
 */
package com.garnoto.tile.lir

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.lir.data.SetUpTileSelectionData
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile.ProtectStatus
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable

class LirWelcomePresenter(
    private val context: Context,
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val tileSchedulers: TileSchedulers,
    private val nodeCache: NodeCache,
    private val startFlow: StartFlow,
    private val smartAlertsHelper: SmartAlertsOnByDefaultHelper,
    internal val subscriptionDelegate: SubscriptionDelegate,
    private val lirFeatureManager: LirFeatureManager
) : BaseLifecyclePresenter<LirWelcomeView>() {

    /**
     * Set in onCreate from the node cache, or an empty string when no node matches groupId.
     */
    internal lateinit var tileName: String
    internal lateinit var tileType: String
    /**
     * Must be assigned before onCreate, because a null value skips all loading. It is also the key
     * for most logged events.
     */
    internal var groupId: String? = null
    private var node: Node? = null
    internal lateinit var archetype: Archetype
    internal var screenId: LirScreenId? = null
    /**
     * Written only by result handling and read only by the logging methods, so it stays false
     * until a coverage result arrives.
     */
    private var eligibleForProtect = false
    /**
     * First set per group in loadSetUpType, then replaced in the multi-tile branch; the
     * single-status branch can only raise it to true.
     */
    internal var eligibleForSmartAlerts = false
    internal var setUpTileSelectionData: SetUpTileSelectionData? = null

    /**
     * Holds the coverage-status subscription so onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reads the subscription tier on every call, so titles, notices and event names follow the
     * current tier.
     */
    internal fun isPremiumTier(): Boolean {
        return (subscriptionDelegate.subscription.tier == SubscriptionTier.PREMIUM)
    }

    override fun onCreate() {
        groupId?.let { groupId ->

            tileName = nodeCache.findNodeById(groupId)?.name ?: ""

            // Only these four flows set a title; any other flow leaves the view's default title.
            when (startFlow) {
                StartFlow.PostPurchasePremiumProtect -> {
                    if (isPremiumTier()) {
                        view?.showTitle(R.string.welcome_to_premium)
                    } else {
                        view?.showTitle(R.string.welcome_to_premium_protect)
                    }
                }
                StartFlow.PostActivationPremiumProtect -> {
                    view?.showTitle(R.string.set_up_premium_protect)
                }
                StartFlow.TileSelectionMode -> {
                    view?.showTitle(R.string.set_up_premium_protect)
                }
                StartFlow.PremiumProtect -> {
                    view?.showTitle(R.string.set_up_premium_protect)
                }
                else -> {
                }
            }

            view?.showNotice(tileName, isPremiumTier())

            // Runs before the failure checks because the dead-tile check logs tileType, and later
            // logging reads archetype; both are lateinit.
            loadSetUpType(groupId)

            // Each failure check shows its own failure and returns true, which ends onCreate
            // before any coverage status is loaded.
            if (handleMissingEarbud(groupId))
                return

            if (handleNoLocationUpdate(groupId))
                return

            // Post-purchase and tile-selection load a status map covering every subscribed Tile.
            // The other flows load this group's single status, cast so both branches share the
            // LirRequestResult type.
            val source = when (startFlow) {
                StartFlow.PostPurchasePremiumProtect, StartFlow.TileSelectionMode -> lirManager.loadProtectStatusMapByCoverageLevel(false, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                else -> this@LirWelcomePresenter.groupId?.let {
                    lirManager.loadProtectStatus(it, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION, false).cast(LirRequestResult::class.java)
                }
            }

            // Loading is emitted first so the view shows its content before the real result
            // arrives. Results are observed on the main thread because they drive view calls.
            source?.startWith(LirRequestResult.Loading)
                ?.observeOn(tileSchedulers.mainThread())
                ?.subscribe { updateViewStateFromLirResult(it) }?.let {
                    compositeDisposable.add(
                        it
                    )
                }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * Handles Loading, an all-Tiles status map, a single status, or an error; any other result
     * type is ignored.
     */
    private fun updateViewStateFromLirResult(result: LirRequestResult) {
        if (result is LirRequestResult.Loading) {
            view?.showContent()
        } else if (result is LirRequestResult.LirPremiumCoverageStatusAllResult) {

            // Keeps only Tiles still needing set-up. For example, {A: SETUP, B: DEAD_TILE, C:
            // SETUP} becomes {A, C}.
            val filteredCoverageStatusMap = mutableMapOf<String, ProtectStatus?>()
            for ((tileId, status) in result.coverageStatusMap) {
                if (status == ProtectStatus.SETUP) {
                    filteredCoverageStatusMap[tileId] = status
                }
            }

            // With nothing left to set up, the screen falls back to single mode for this group's
            // name, and the flow is marked ineligible.
            if (filteredCoverageStatusMap.isEmpty()) {
                view?.showSetUpMode(SetUpMode.SINGLE, context, tileName = tileName, isPremiumTier = isPremiumTier())
                eligibleForProtect = false
            } else {
                // Home nodes without tag or phone types are ordered by uiIndex, then newest
                // activation first. For example, two nodes with uiIndex 2 activated at 100 and 200
                // order as 200, then 100.
                val sortedNodes = nodeCache.getHomeNodes()
                    .filter { !it.isTagType() && !it.isPhoneTileType() }
                    .sortedWith(compareBy(UiIndexSortSelector, ActivationTimestampSortSelector))
                // Keeps the sorted order. Map entries with no matching home node are dropped, so
                // setupTiles can be empty even when the map is not.
                val filteredNodes = sortedNodes
                    .filter { filteredCoverageStatusMap.containsKey(it.id) }
                val setupTiles = filteredNodes.map {
                    SetUpTileSelectionData(it.name, it.imageUrl ?: "", it.nodeType.name, it.id, it.productCode ?: "", ProtectStatus.SETUP)
                }

                // True when any listed Tile has smart alerts on by default; this replaces the
                // per-group value from loadSetUpType.
                eligibleForSmartAlerts = setupTiles.any { smartAlertsHelper.isEnabledByDefault(it.id) }
                eligibleForProtect = setupTiles.isNotEmpty()

                // Two or more Tiles show a selection list. Otherwise set-up steps are shown for
                // the single Tile, or with an empty list when none matched.
                if (setupTiles.size > 1) {
                    view?.showSetUpMode(SetUpMode.MULTIPLE, context, setupTiles, isPremiumTier = isPremiumTier())
                } else {
                    view?.showSetUpSteps(setUpType = SetUpMode.SINGLE, context, setupTiles, tileName, isPremiumTier())
                }
            }
            // Logged after the flags are updated so the event carries the new eligibility.
            logDcsDidReachEvent()
        } else if (result is LirRequestResult.LirCoverageStatusResult) {
            // Single mode is shown first, so a dead-Tile failure below appears on top of it.
            view?.showSetUpMode(SetUpMode.SINGLE, context, tileName = tileName, isPremiumTier = isPremiumTier())

            if (result.coverageStatus == ProtectStatus.DEAD_TILE) {
                eligibleForProtect = false
                val error = ErrorReason.TileIsDead
                logTileEvent(groupId, "LIC_DID_SHOW_REGISTRATION_ERROR_POP_UP") {
                    bundle.put("tile_type", tileType)
                }
                view?.showFailure(error)
            } else {
                eligibleForProtect = true
            }

            // Only raises the flag; a false value left by loadSetUpType stays false.
            groupId?.let { groupId ->
                if (smartAlertsHelper.isEnabledByDefault(groupId)) {
                    eligibleForSmartAlerts = true
                }
            }
            logDcsDidReachEvent()
        } else if (result is LirRequestResult.Error) {
            // Errors are shown without logging a "did reach" event.
            view?.showError(result.error)
        }
    }

    /**
     * Sets archetype and tileType for analytics and initialises the smart-alerts flag for this
     * group.
     */
    private fun loadSetUpType(groupId: String) {
        archetype = lirManager.getArchetype(groupId)
        when (lirManager.getSetUpType(groupId)) {
            SetUpType.Partner -> tileType = "partner_product"
            SetUpType.NonPartner -> tileType = "tile"
        }
        eligibleForSmartAlerts = smartAlertsHelper.isEnabledByDefault(groupId)
    }

    /**
     * True, with a failure shown, when a true-wireless node is unassigned. The modal event is
     * logged only if the node is found in the cache, and is keyed by its id.
     */
    private fun handleMissingEarbud(groupId: String): Boolean {
        if (lirManager.isTrueWirelessNode(groupId)) {
            if (lirManager.isNodeUnassigned(groupId)) {
                this.node = nodeCache.findNodeById(groupId)
                this.node?.let { node ->
                    logTileEvent(node.id, "LIC_DID_SHOW_TWH_UNABLE_TO_SETUP_MODAL") {
                        put("group_id", this@LirWelcomePresenter.groupId)
                    }
                }
                view?.showFailure(ErrorReason.TrueWirelessMissingEarbud)
                return true
            }
        }
        return false
    }

    private fun handleNoLocationUpdate(groupId: String): Boolean {
        // The dead-Tile check runs only while the "remove_24hr_location_update" feature is off.
        if (!lirFeatureManager.isFeatureEnabled("remove_24hr_location_update")) {
            if (lirManager.getTile(groupId)?.isDead == true) {
                val error = ErrorReason.TileIsDead
                logTileEvent(this.groupId, "LIC_DID_SHOW_REGISTRATION_ERROR_POP_UP") {
                    bundle.put("tile_type", tileType)
                }
                view?.showFailure(error)
                return true
            }
        }
        return false
    }

    /**
     * Picks the event name from the start flow and logs nothing for other flows. It reads the
     * lateinit tileType and archetype, so it must only run after loadSetUpType.
     */
    internal fun logDcsDidReachEvent() {
        when (startFlow) {
            StartFlow.PostPurchasePremiumProtect -> {
                logTileEvent(this.groupId, "DID_REACH_WELCOME_TO_PREMIUM_SCREEN") {
                    bundle.put("tile_type", tileType)
                    bundle.put("archetype", archetype.name)
                    putBoolean("eligible_Tile_for_protect", eligibleForProtect)
                    putBoolean("eligible_Tile_for_SA", eligibleForSmartAlerts)
                    bundle.put("name", if (isPremiumTier()) "set_up_premium_100" else "set_up_premium_protect")
                    bundle.put("tier", subscriptionDelegate.subscription.tier.dcsName)
                    bundle.put("discovery_point", discoveryPointFor(this@LirWelcomePresenter))
                }
            }
            StartFlow.PostActivationPremiumProtect, StartFlow.TileSelectionMode, StartFlow.PremiumProtect -> {
                logTileEvent(this.groupId, "DID_REACH_SET_UP_ITEM_REIMBURSEMENT_SCREEN") {
                    bundle.put("tile_type", tileType)
                    bundle.put("archetype", archetype.name)
                    putBoolean("eligible_Tile_for_protect", eligibleForProtect)
                    putBoolean("eligible_Tile_for_SA", eligibleForSmartAlerts)
                    bundle.put("name", if (isPremiumTier()) "set_up_premium_100" else "set_up_premium_protect")
                    bundle.put("tier", subscriptionDelegate.subscription.tier.dcsName)
                    bundle.put("discovery_point", discoveryPointFor(this@LirWelcomePresenter))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Keyed by the given tileId rather than groupId, it adds the action and leaves out archetype;
     * like the "did reach" event, it logs nothing for other flows.
     */
    internal fun logDcsDidTakeActionEvent(tileId: String, action: String) {
        when (startFlow) {
            StartFlow.PostPurchasePremiumProtect -> {
                logTileEvent(tileId, "DID_TAKE_ACTION_WELCOME_TO_PREMIUM_SCREEN") {
                    bundle.put("tile_type", tileType)
                    putBoolean("eligible_Tile_for_protect", eligibleForProtect)
                    putBoolean("eligible_Tile_for_SA", eligibleForSmartAlerts)
                    bundle.put("name", if (isPremiumTier()) "set_up_premium_100" else "set_up_premium_protect")
                    bundle.put("tier", subscriptionDelegate.subscription.tier.dcsName)
                    bundle.put("action", action)
                    bundle.put("discovery_point", discoveryPointFor(this@LirWelcomePresenter))
                }
            }
            StartFlow.PostActivationPremiumProtect, StartFlow.TileSelectionMode, StartFlow.PremiumProtect -> {
                logTileEvent(tileId, "DID_TAKE_ACTION_SET_UP_ITEM_REIMBURSEMENT_SCREEN") {
                    bundle.put("tile_type", tileType)
                    putBoolean("eligible_Tile_for_protect", eligibleForProtect)
                    putBoolean("eligible_Tile_for_SA", eligibleForSmartAlerts)
                    bundle.put("name", if (isPremiumTier()) "set_up_premium_100" else "set_up_premium_protect")
                    bundle.put("tier", subscriptionDelegate.subscription.tier.dcsName)
                    bundle.put("action", action)
                    bundle.put("discovery_point", discoveryPointFor(this@LirWelcomePresenter))
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Maps the start flow to the discovery_point value shared by the presenter and the Dcs
         * event classes; any other flow gives an empty string.
         */
        fun discoveryPointFor(presenter: LirWelcomePresenter): String {
            return when (presenter.startFlow) {
                StartFlow.PostActivationPremiumProtect -> "activation"
                StartFlow.PostPurchasePremiumProtect -> "post_purchase"
                StartFlow.TileSelectionMode -> "info_card"
                StartFlow.PremiumProtect -> "ods"
                else -> ""
            }
        }
    }
}
