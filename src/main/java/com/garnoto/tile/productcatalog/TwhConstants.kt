/*
 * Prefixes the tile name with (L) or (R) for TWH_LEFT or TWH_RIGHT archetype codes; other codes
 * return it unchanged.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.kotlin.exhaustive

fun Tile.getTwhName(): String = when (archetypeCode) {
    "TWH_LEFT" -> "(L) $name"
    "TWH_RIGHT" -> "(R) $name"
    else -> name
}.exhaustive()
