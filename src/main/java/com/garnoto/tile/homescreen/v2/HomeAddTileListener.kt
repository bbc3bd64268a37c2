/*
 * A single no-argument callback, one of the three interfaces merged into HomeAdapterListener.
 */
package com.garnoto.tile.homescreen.v2

interface HomeAddTileListener {
    fun onAddTileClicked()
}
