package com.garnoto.tile.managers

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.responsibilities.TilesRenewalDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock

/**
 * Holds the given collaborators and declares no members beyond them.
 */
class TilesRenewalBannerManager(
    private val tilesRenewalDelegate: TilesRenewalDelegate,
    private val tileClock: TileClock,
    persistenceManager: PersistenceDelegate,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    nuxLauncher: NuxLauncher
) {
    /**
     * The manager is kept only through its PersistenceDelegate interface.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager
}
