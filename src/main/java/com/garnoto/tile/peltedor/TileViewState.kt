package com.garnoto.tile.peltedor

/**
 * One row of the find-your-phone Tile list: the Tile it stands for (tileViewStateId) and whether
 * that Tile may ring the phone (reverseRingable, changed when the row's toggle is flipped).
 */
data class TileViewState(
    val tileViewStateId: String?,
    var reverseRingable: Boolean
)
