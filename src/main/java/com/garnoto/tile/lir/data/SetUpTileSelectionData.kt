package com.garnoto.tile.lir.data

import com.pelsaza.android.data.table.Tile

/**
 * One Tile offered for set-up in the lir selection list. A data class, so the adapter can match
 * the selected Tile by equality.
 */
data class SetUpTileSelectionData(
    val name: String,
    val imageUrl: String,
    val archetypeCode: String,
    val id: String,
    val productCode: String,
    val protectStatus: Tile.ProtectStatus,
)
