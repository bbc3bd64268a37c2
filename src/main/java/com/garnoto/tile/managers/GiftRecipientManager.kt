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
    private val nodeCache: NodeCache
) {
    /**
     * The constructor arguments are kept typed as their delegate interfaces.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val accountDelegate: AccountDelegate = accountDelegate
    private val nodeShareHelper: NodeShareHelper = nodeShareHelper

}
