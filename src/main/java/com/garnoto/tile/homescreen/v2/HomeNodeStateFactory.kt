/*
 * Holds the collaborators needed to build home-screen state for nodes, all exposed as public
 * properties. Its one method builds the prompt for a true-wireless group that has only one earbud
 * activated. It does this by reading the group's single child id, looking up that child's product
 * code and naming the opposite earbud in a localized message.
 */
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
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.toa.UpdatingTileSongDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock

class HomeNodeStateFactory(
    val context: Context,
    val nodeHelper: NodeHelper,
    val nodeIconHelper: NodeIconHelper,
    val leftBehindHeimdall: LeftBehindHeimdall,
    val eligibleTileProvider: LeftBehindEligibleTileProvider,
    val nodeShareHelper: NodeShareHelper,
    val tileClock: TileClock,
    val bleAccessHelper: BleAccessHelper,
    val updatingTileSongDelegate: UpdatingTileSongDelegate,
    val tilesDelegate: TilesDelegate,
    val tileAppDelegate: TileAppDelegate,
    val persistenceDelegate: PersistenceDelegate,
    val replacementsLauncher: ReplacementsLauncher,
    val lirManager: LirManager,
    val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    val connectionLogicFeatureManager: ConnectionLogicFeatureManager
) {

    fun createMissingEarbudViewState(node: Node, tile: Tile?): MissingEarbudViewState? {
        // Only a Group with exactly one child qualifies, so a plain Node, an empty group or a
        // two-child group returns null.
        return if (node is Group && node.childIds.size == 1) {
            val tileId = node.childIds.first()
            // If no product code is known for the child, let yields null, and the whole method
            // returns null.
            trueWirelessAssemblyHelper.getProductCode(tileId)?.let { productCode ->
                val otherEarbud = if (tile?.archetypeCode == "TWH_RIGHT") {
                    context.getString(R.string.true_wireless_left_earbud_identifier)
                } else {
                    context.getString(R.string.true_wireless_right_earbud_identifier)
                }
                // The missing side's label is formatted into the miss_activate string, and the
                // product code is passed along with it.
                MissingEarbudViewState(context.getString(R.string.miss_activate, otherEarbud), productCode)
            }
        } else {
            null
        }
    }
}
