package com.garnoto.tile.connect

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
}
