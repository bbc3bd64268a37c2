package com.garnoto.tile.peltedor

import com.squareup.picasso.RequestCreator

/**
 * The find-your-phone screen of one Tile: whether that Tile may ring the phone (reverse ring).
 */
interface DetailsFypView {
    fun showTile(name: String?, imageRequest: RequestCreator?)

    fun setReverseRingChecked(enabled: Boolean)

    /**
     * Turning reverse ring off was refused: no other Tile could then ring the phone.
     */
    fun onReverseRingDisableBlocked()
}
