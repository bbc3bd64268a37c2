package com.garnoto.tile.managers

import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock

/**
 * Holds account, sharing, persistence and node-cache dependencies; no behaviour is defined here.
 */
class GiftRecipientManager(
    accountDelegate: AccountDelegate,
    nodeShareHelper: NodeShareHelperImpl,
    persistenceManager: PersistenceDelegate,
    val tileClock: TileClock,
    val nodeCache: NodeCache
) {
    /**
     * The constructor arguments are kept typed as their delegate interfaces.
     */
    val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val accountDelegate: AccountDelegate = accountDelegate
    private val nodeShareHelper: NodeShareHelper = nodeShareHelper

    /**
     * Which Tiles the gift count leaves out: MainActivity counts only the Tiles this filter does
     * not exclude.
     */
    val tileFilter: TileFilter = TileFilter(this.nodeShareHelper)

    /**
     * A Tile shared with this account (the account is its grantee) is not the account's own gift,
     * as GiftRecipientBannerManager counts it.
     */
    class TileFilter(private val nodeShareHelper: NodeShareHelper) {
        fun isExcluded(tileId: String): Boolean = nodeShareHelper.isGrantee(tileId)
    }
}
