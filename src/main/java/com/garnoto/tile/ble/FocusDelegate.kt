package com.garnoto.tile.ble

import io.reactivex.Observable

interface FocusDelegate {
    /**
     * Immediately connect to and begin listening for Tile advertising on the tiles specified by [tileIds]
     *
     * @return A boolean indicating whether or not this operation was successful
     */
    fun focusTiles(retryCount: Int, vararg tileIds: String): Boolean

    /**
     * Stop focusing the tiles specified by [tileIds]. If all focused tiles are removed,
     * then the BleControlDelegate will be instructed to start a scan
     */
    fun unfocus(vararg tileIds: String)

    /**
     * Get whether or not the tileId is currently be focused on
     */
    fun isFocusedTile(tileId: String): Boolean

    /**
     * FocusManager does not support this and throws when it is called, so callers cannot rely on
     * it for every implementation.
     */
    fun observeFocusTileIds(): Observable<List<String>>
}
