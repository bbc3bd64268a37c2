package com.garnoto.tile.tiles

import com.garnoto.tile.network.ShareCallListener
import com.garnoto.tile.network.TileCallbackAsync
import com.garnoto.tile.network.TileResponse

/**
 * Callback of sharing a tile with a user. The deferred failure steps (ActionRunnable tasks) read
 * the caller's listener from it.
 */
abstract class ShareTileCallback(val listener: ShareCallListener) : TileCallbackAsync<TileResponse>
