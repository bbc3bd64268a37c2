package com.garnoto.tile.tiles

import com.garnoto.tile.endpoints.PutTileResourceEndpoint
import com.garnoto.tile.network.TileCallback
import com.pelsaza.android.network.GenericCallListener
import java.io.File

/**
 * Callback of a tile edit. The deferred success step (nux.postactivation.ActionRunnable task 12)
 * reads the manager, the local image file to delete once the server answered (null when no image
 * was sent), the tile id and the caller's listener from it.
 */
abstract class EditTileCallback(
    val manager: TilesManager,
    val imageFile: File?,
    val tileId: String,
    val listener: GenericCallListener
) : TileCallback<PutTileResourceEndpoint.PutTileResourceResponse>
