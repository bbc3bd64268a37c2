package com.garnoto.tile.homescreen.v2

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.toa.UpdatingTileSongDelegate
import com.garnoto.tile.trackers.TileConnectionTracker
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock

class HomeNodeStateFactory(
    private val context: Context,
    private val nodeHelper: NodeHelper,
    private val nodeIconHelper: NodeIconHelper,
    private val leftBehindHeimdall: LeftBehindHeimdall,
    private val eligibleTileProvider: LeftBehindEligibleTileProvider,
    nodeShareHelperImpl: NodeShareHelperImpl,
    private val tileClock: TileClock,
    private val bleAccessHelper: BleAccessHelper,
    private val updatingTileSongDelegate: UpdatingTileSongDelegate,
    persistenceManager: PersistenceManager,
    private val replacementsLauncher: ReplacementsLauncher,
    private val lirManager: LirManager,
    private val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    private val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
    private val tileConnectionTracker: TileConnectionTracker
) {
    /**
     * These casts expose the given implementations through their interface types. Construction
     * throws if either argument does not implement that interface.
     */
    private val nodeShareHelper = nodeShareHelperImpl as NodeShareHelper
    private val persistenceDelegate = persistenceManager as PersistenceDelegate

    /**
     * Returns a prompt only for a Group with exactly one child whose product code the assembly
     * helper knows. Every other case returns null.
     */
    fun createMissingEarbudViewState(node: Node, tile: Tile?): MissingEarbudViewState? {
        return if (node is Group && node.childIds.size == 1) {
            val tileId = node.childIds.first()
            trueWirelessAssemblyHelper.getProductCode(tileId)?.let { productCode ->
                val otherEarbud = if (tile?.archetypeCode == "TWH_RIGHT") {
                    context.getString(R.string.true_wireless_left_earbud_identifier)
                } else {
                    context.getString(R.string.true_wireless_right_earbud_identifier)
                }
                // The miss_activate text is formatted with the label of the missing earbud and
                // paired with the present child's product code.
                MissingEarbudViewState(context.getString(R.string.miss_activate, otherEarbud), productCode)
            }
        } else {
            null
        }
    }
}
