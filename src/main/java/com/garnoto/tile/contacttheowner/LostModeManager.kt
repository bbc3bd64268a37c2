package com.garnoto.tile.contacttheowner

import app.rx2.MarkAsLostSubscriber
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile
import io.reactivex.Completable

/**
 * The lost mode (notify when found) of a tile for the contact-the-owner screens.
 */
class LostModeManager(
    private val nodeCache: NodeCache,
    private val contactTheOwnerManager: ContactTheOwnerManager
) {

    fun getTile(tileId: String?): Tile? = nodeCache.getTileById(tileId)

    /**
     * Turns notify when found off, on the server through the lost-tile manager; once the server
     * has it, owner contact is off too (MarkAsLostCallListener). Fails when it can't be saved.
     */
    fun turnOffNotifyWhenFound(tileId: String): Completable =
        Completable.create(MarkAsLostSubscriber(contactTheOwnerManager, tileId))
}
