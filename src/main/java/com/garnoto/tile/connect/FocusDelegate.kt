package com.garnoto.tile.connect

import io.reactivex.Observable

/**
 * Keeps chosen Tiles in focus: a focused Tile is connected to and listened for right away, until
 * it is unfocused or its focus released.
 */
interface FocusDelegate {
    fun focus(tileId: String?)

    fun focusOnTiles(vararg tileIds: String?)

    fun isFocused(tileId: String): Boolean

    fun unfocus(vararg tileIds: String)

    fun releaseFocus(vararg tileIds: String)

    /**
     * The ids of the Tiles in focus: the current set first, then every change of it.
     */
    fun observeFocusedTileIds(): Observable<Set<String>>
}
