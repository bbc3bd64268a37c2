/*
 * Decides whether the app should connect to a user's Tile. shouldConnect returns false if the
 * connection is disabled, including for a null tile. Otherwise each of these returns true: app
 * open, focused Tile, diagnostic due, firmware mismatch, or pending disassociation. If none
 * applies, the result is the inverse of isIneligible. Lookups go to the device and diagnostic
 * databases, the share helper and the lazily created reverse-ring helper.
 */
package com.garnoto.tile.ble.connect

import com.garnoto.tile.ble.FocusDelegate
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import dagger.Lazy

class UserTileConnectionPolicy(
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val dateProvider: DateProvider,
    private val nodeShareHelper: NodeShareHelper,
    private val reverseRingHelperLazy: Lazy<ReverseRingHelper>,
    private val focusDelegate: FocusDelegate,
    private val diagnosticDb: DiagnosticDb,
    private val tileDeviceDb: TileDeviceDb
) {

    fun isConnectionDisabled(tile: Tile?): Boolean {
        // A tile missing from tileDeviceDb makes the safe call yield null, which is not NEVER, so
        // only the phone-type check can disable it.
        return (tile == null) || (tile.isPhoneTileType() || tileDeviceDb.getTile(null, tile.id)?.connectionPolicy == ConnectionPolicy.NEVER)
    }

    fun isPendingDisassociated(tile: Tile): Boolean {
        return Node.Status.PENDING_DISASSOCIATED == tile.status
    }

    fun shouldRequestDiagnostic(tile: Tile): Boolean {
        // A grantee Tile never asks for a diagnostic.
        if (nodeShareHelper.isGrantee(tile.id)) return false

        var shouldDiagnostic = false
        // The cutoff is 12 hours (43,200,000 ms) before now; with now = 100,000,000 the cutoff is
        // 56,800,000.
        val lastDiagnosticTs = dateProvider.currentTimeMillis() - 1000 * 60 * 60 * 12
        // A diagnostic is due when none has been recorded since the cutoff.
        if (!diagnosticDb.hasDiagnosticSinceTs(tile.id, lastDiagnosticTs)) {
            shouldDiagnostic = true
        }

        return shouldDiagnostic
    }

    fun isFirmwareVersionMatch(tile: Tile): Boolean {
        val connectedVersion = tile.firmwareVersion
        val expectedVersion = tile.firmware?.expectedFirmwareVersion
        return TileUtils.eq(connectedVersion, expectedVersion)
    }

    fun shouldConnect(tile: Tile?): Boolean {
        if (isConnectionDisabled(tile)) return false

        if (appStateTrackerDelegate.isAppOpen()) return true

        // The !! cannot throw, because a null tile has already returned false through
        // isConnectionDisabled.
        if (focusDelegate.isFocusedTile(tile!!.id)) return true

        // We should request one diagnostic every 12 hrs.
        if (shouldRequestDiagnostic(tile)) return true

        // A firmware mismatch forces a connection even while the app is closed.
        if (!isFirmwareVersionMatch(tile)) return true

        if (isPendingDisassociated(tile)) return true

        return !isIneligible(tile)
    }

    fun isIneligible(tile: Tile): Boolean {
        return when {
            // This check is repeated because isIneligible is public and can be called without
            // going through shouldConnect.
            isConnectionDisabled(tile) -> true

            (!tile.isGen1Tile() && tile.productCode?.startsWith("GEN2") != true) -> true

            !tile.visible -> true

            nodeShareHelper.isGrantee(tile.id) -> true

            // The lazy helper is fetched only when every earlier branch is false.
            !reverseRingHelperLazy.get().isReverseRingEnabledFor(tile.id) -> true

            else -> false
        }
    }
}
