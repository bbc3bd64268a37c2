/*
 * Drives a screen shown when an item's coverage is offline or suspended. onCreate classifies the
 * item, picks an IssueReason, shows it through the view and logs a reach event. The three action
 * handlers log the user's choice, then finish, open a help-center article or launch the
 * replacements flow. tileType, issueReason and nodeName are written in onCreate and read by the
 * handlers, so their events carry real values only after onCreate has run. Dismissal from the
 * navigator is routed to onActionBack.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.replacements.InstructionType
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.TroubleshootMode
import com.garnoto.tile.replacements.TroubleshootSource
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.common.LocationPermissionHelperImpl

/**
 * tileId may be null; then the presenter shows nothing, keeps the default issue reason, and on
 * restore sends a LEGACY battery-replacement request with a null node.
 */
class LirCancelledPresenter(
    private val navigator: LirNavigator,
    private val lirManager: LirManager,
    private val nodeCache: NodeCache,
    private val tileId: String?,
    private val dcsSource: DcsSource,
    private val bleAccessHelper: BleAccessHelper,
    private val replacementsLauncher: ReplacementsLauncher,
    private val startFlow: StartFlow,
    private val localizationUtils: LocalizationUtils,
    private val locationPermissionHelper: LocationPermissionHelperImpl,
    val tileWebUrlProvider: TileWebUrlProvider
) : BaseLifecyclePresenter<LirCancelledView>() {
    /**
     * Reported as tile_type in every event; it stays empty unless onCreate reaches a
     * non-permission branch, so a null tileId or the permission case logs an empty value.
     */
    private var tileType = ""
    /**
     * Starts as BAD_BATTERY, so a null tileId, which skips classification, still logs the
     * replace_battery reach event and battery_instructions on back.
     */
    private var issueReason: IssueReason = IssueReason.BAD_BATTERY
    /**
     * Display name from NodeCache, empty when tileId is null or no node is found.
     */
    private var nodeName = ""

    fun onActionBack() {
        // A generic back event is always logged first, then a second one tagged with the screen
        // type; RECHARGE_PARTNER and NON_RECHARGE_PARTNER fall to else and get only the first.
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN") {
            payload.put("tile_type", tileType)
            payload.put("action", "back")
            payload.put("source", dcsSource.source)
        }
        when (issueReason) {
            IssueReason.PERMISSION -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "change_permission")
                payload.put("action", "back")
                payload.put("source", dcsSource.source)
            }
            IssueReason.BAD_BATTERY -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "battery_instructions")
                payload.put("action", "back")
                payload.put("source", dcsSource.source)
            }
            IssueReason.REPLACE_TILE -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "replace_tile")
                payload.put("action", "back")
                payload.put("source", dcsSource.source)
            }
            IssueReason.CARE -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "contact_care")
                payload.put("action", "back")
                payload.put("source", dcsSource.source)
            }
            else -> {}
        }
        // Finishing comes after logging, so both events are issued before the screen closes.
        navigator.finishWithResult()
    }

    fun onActionContactCustomerCare() {
        // Logs under both the suspended-screen and offline-screen event names, the first without a
        // source, then opens a help-center article whose full URL localizationUtils builds from
        // the path.
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_COVERAGE_SUSPENDED_SCREEN") {
            payload.put("tile_type", tileType)
            payload.put("action", "contact_care")
        }
        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN") {
            payload.put("tile_type", tileType)
            payload.put("action", "contact_care")
            payload.put("source", dcsSource.source)
        }
        val url = localizationUtils.buildHelpCenterUrl(
            "/articles/1500011252602-Tile-Item-Reimbursement"
        )
        navigator.openUrl(url)
    }

    fun onActionRestoreItem() {
        // Only PERMISSION, BAD_BATTERY and REPLACE_TILE log a CTA event; CARE and the partner
        // reasons navigate without one.
        when (issueReason) {
            IssueReason.PERMISSION -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "change_permission")
                payload.put("action", "CTA")
                payload.put("source", dcsSource.source)
            }
            IssueReason.BAD_BATTERY -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "battery_instructions")
                payload.put("action", "CTA")
                payload.put("source", dcsSource.source)
            }
            IssueReason.REPLACE_TILE -> logTileEvent(
                tileId,
                "LIC_DID_TAKE_ACTION_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "replace_tile")
                payload.put("action", "CTA")
                payload.put("source", dcsSource.source)
            }
            else -> {}
        }
        val troubleshootSource = TroubleshootSource.COVERAGE_SUSPENDED
        // Chosen from the setup type, not from issueReason. A Partner item where canRecharge is
        // true gives PARTNER_RECHARGEABLE, and a NonPartner item that is not a URB node gives
        // REPLACE_TILE. A null tileId or any other setup type falls back to REPLACE_BATTERY.
        val instructionType: InstructionType =
            if (tileId == null) InstructionType.REPLACE_BATTERY
            else {
                when {
                    lirManager.getSetUpType(tileId) == SetUpType.Partner -> {
                        if (lirManager.canRecharge(tileId)) InstructionType.PARTNER_RECHARGEABLE
                        else InstructionType.PARTNER_NON_RECHARGEABLE
                    }
                    lirManager.getSetUpType(tileId) == SetUpType.NonPartner -> {
                        if (lirManager.isUrbNode(tileId)) InstructionType.REPLACE_BATTERY
                        else InstructionType.REPLACE_TILE
                    }
                    else -> {
                        InstructionType.REPLACE_BATTERY
                    }
                }
            }
        // With no tileId the replacements flow runs in LEGACY mode with a null nodeId; otherwise
        // it runs in RECOVERY for that node.
        val troubleMode =
            if (tileId == null) TroubleshootMode.LEGACY else TroubleshootMode.RECOVERY
        navigator.navigateToReplacements(
            source = troubleshootSource,
            instructionType = instructionType,
            troubleshootMode = troubleMode,
            nodeId = tileId
        )
    }

    override fun onCreate() {
        // URB is the default, kept when the setup type is neither NonPartner nor Partner.
        var type = Type.URB
        // Holds whether Bluetooth is enabled.
        val locatePermission = bleAccessHelper.isBluetoothEnabled()
        // Holds the helper's isBatterySavingMode flag as it stands.
        val batteryPermission = locationPermissionHelper.isBatterySavingMode
        if (tileId != null) {
            // Classify the tile by its setup type and battery kind
            if (lirManager.getSetUpType(tileId) == SetUpType.NonPartner) {
                type =
                    if (lirManager.isUrbNode(tileId)) Type.URB
                    else Type.NON_URB
            } else if (lirManager.getSetUpType(tileId) == SetUpType.Partner) {
                type =
                    if (lirManager.canRecharge(tileId)) Type.PARTNER_CHARGEABLE
                    else Type.PARTNER_NON_CHARGEABLE
            }
            nodeName = nodeCache.findNodeById(tileId)?.name ?: ""
            // The permission check wins over the item type. If Bluetooth is off or the
            // battery-saving flag is false, PERMISSION is shown and tileType is left empty.
            when {
                (!locatePermission || !batteryPermission) -> {
                    issueReason = IssueReason.PERMISSION
                    // view may be null; then nothing is shown, but issueReason is still set for
                    // logging and the handlers.
                    view?.showIssue(issueReason, nodeName)
                }
                else -> {
                    when (type) {
                        Type.URB -> {
                            // A URB item whose battery status is HEALTHY gets CARE; any other
                            // status gets BAD_BATTERY.
                            issueReason = if (replacementsLauncher.replacementsManager.getBatteryStatus(tileId) == Tile.BatteryStatus.HEALTHY)
                                IssueReason.CARE else IssueReason.BAD_BATTERY
                            view?.showIssue(issueReason, nodeName)
                            tileType = "urb"
                        }
                        Type.NON_URB -> {
                            issueReason = IssueReason.REPLACE_TILE
                            view?.showIssue(issueReason, nodeName)
                            tileType = "non_urb"
                        }
                        Type.PARTNER_CHARGEABLE -> {
                            issueReason = IssueReason.RECHARGE_PARTNER
                            view?.showIssue(issueReason, nodeName)
                            tileType = "partner_chargeable"
                        }
                        Type.PARTNER_NON_CHARGEABLE -> {
                            issueReason = IssueReason.NON_RECHARGE_PARTNER
                            view?.showIssue(issueReason, nodeName)
                            tileType = "partner_non_rechargeable"
                        }
                    }
                }
            }
        }
        // Runs whether or not tileId was null and logs one reach event for the final issueReason;
        // CARE carries no screen_type.
        when (issueReason) {
            IssueReason.PERMISSION -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "change_permission")
                payload.put("source", dcsSource.source)
            }
            IssueReason.BAD_BATTERY -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "replace_battery")
                payload.put("source", dcsSource.source)
            }
            IssueReason.REPLACE_TILE -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "replace_tile")
                payload.put("source", dcsSource.source)
            }
            IssueReason.RECHARGE_PARTNER -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "partner_chargeable")
                payload.put("source", dcsSource.source)
            }
            IssueReason.NON_RECHARGE_PARTNER -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("screen_type", "partner_non_rechargeable")
                payload.put("source", dcsSource.source)
            }
            IssueReason.CARE -> logTileEvent(
                tileId,
                "LIC_DID_REACH_COVERAGE_OFFLINE_SCREEN"
            ) {
                payload.put("tile_type", tileType)
                payload.put("source", dcsSource.source)
            }
        }
        // Set last, so a dismissal from the navigator logs and finishes through onActionBack.
        navigator.onDismissCallback = { onActionBack() }
    }
}

/**
 * The event's parameters, under the name this presenter uses.
 */
private val DcsEvent.payload get() = bundle
