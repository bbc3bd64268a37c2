package com.garnoto.tile.tiles

import com.garnoto.tile.api.TileResourceEntry
import com.garnoto.tile.network.AddTileListener
import com.garnoto.tile.network.ShareCallListener
import com.garnoto.tile.activation.TileActivationListener
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener
import java.io.File
import java.util.LinkedList

/**
 * Tile-level operations and cached tile state for the app. Lookups that can find nothing return
 * nullable types.
 */
interface TilesDelegate {

    fun clearTiles()

    fun removeTileUuid(tileUuid: String)

    fun refreshTileList()

    fun startTileRing(tileUuid: String?)

    fun shareTileLocally(macAddress: String, tileId: String)

    fun isTileRinging(): Boolean

    /**
     * The version is taken as an Int here, but getTileFirmwareVersion returns a String.
     */
    fun setTileFwVersion(tileVersion: Int, tileUuid: String)

    fun setTileAdvInterval(tileAdvInterval: Int, tileUuid: String)

    /**
     * The custom song the Tile reported as active in its song map, or -1 when none is known.
     */
    fun getCustomSongId(tileUuid: String?): Int

    /** Stores the active song number read from the Tile's song map (BleControlManager.onSongMapRead). */
    fun setCustomSongId(tileUuid: String, songId: Int)

    /**
     * The three keys come from the BLE auth handshake. Uuid, image url and status are optional.
     */
    fun addTileWithKeys(tileId: String, randA: ByteArray, randT: ByteArray, sresT: ByteArray,
            tileUuid: String?, tileImageUrl: String?, tileStatus: String?, macAddress: String)

    fun addTileWithImage(tileUuid: String, imageFile: File?, listener: AddTileListener)

    fun removeTileLocally(tileUuid: String)

    fun clearTileAttributes(tileUuid: String, attributes: LinkedList<String>, listener: GenericCallListener)

    fun syncTiles()

    fun uploadTileImage(listener: GenericCallListener, imageFile: File?, tileServerId: String, productCode: String?, model: String?)

    fun loadTile(tileUuid: String, listener: GenericCallListener)

    fun shareTileWithUser(tileUuid: String, sharedUserId: String, listener: ShareCallListener)

    fun unshareTile(tileUuid: String, sharedUserId: String?, listener: GenericCallListener)

    fun resetTile(tileServerId: String, listener: GenericCallListener)

    fun addTileLocally(tileUuid: String, tileName: String, ownerId: String?)

    fun setTileName(tileUuid: String, name: String?)

    fun removeTile(tileUuid: String)

    fun activateTile(tileUuid: String)

    /**
     * This flag is read back by isUserTilesSynced.
     */
    fun setUserTilesSynced(synced: Boolean)

    fun isUserTilesSynced(): Boolean

    fun getNumUserTiles(): Int

    fun getTileById(tileUuid: String?): Tile?

    fun getTileNickname(tileUuid: String?): String?

    fun getTileStatus(tileUuid: String?): String?

    fun getTileFirmwareVersion(tileUuid: String): String?

    fun hasUserTiles(): Boolean

    fun getCurrentUserUuid(): String?

    fun isTileCacheEmpty(): Boolean

    /**
     * isEnabled turns this receiver's share on or off rather than adding a second share.
     */
    fun updateUserTileShare(tileUuid: String, receiverUserId: String, isEnabled: Boolean)

    fun updateTileAttributes(tileUuid: String, name: String?, addToTilesView: Boolean, listener: GenericCallListener)

    fun updateTileResource(tileUuid: String, addToTilesView: Boolean, tileResourceEntry: TileResourceEntry?)

    fun getTileOwnerUuid(tileUuid: String?): String?

    fun updateTile(tileUuid: String, name: String?, productCode: String?, modelCode: String?, serialNumber: String?, ownerId: String?, isDead: Boolean)

    fun cancelPendingRequests()

    /** Drops the tile add in progress (its pending name and the ids being finalized). */
    fun clearPending()

    fun getNumTilesFor(productCode: String): Int

    fun addGenericCallListener(listener: GenericCallListener)

    /**
     * Each add is paired with a remove that takes the same listener instance.
     */
    fun addNuxActivationListener(listener: TileActivationListener)

    fun removeNuxActivationListener(listener: TileActivationListener)

    fun deactivateTile(tileId: String)

}
