/*
 * Models the rows of a selection list as a closed set of subclasses. Each subclass passes a fixed
 * view type to the base, so an adapter can branch on it. Trusted-place rows also carry the place
 * id, the address as subtitle and an icon resource.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui

import android.content.Context
import com.garnoto.tile.leftbehind.leftywithoutx.ui.Screen
import com.garnoto.tile.trustedplace.TrustedPlaceHelper
import com.pelsaza.android.data.table.TrustedPlace

// viewType: 0 = tile, 1 = add place, 4 = trusted place, 5 = text
sealed class SelectTileItem constructor(
    val viewType: Int,
    val title: String? = null,
    val subtitle: CharSequence? = null
) {
    class EligibleTileItem(val tileId: String, tileName: String) :
        SelectTileItem(0, tileName) {
        val screen: Screen = Screen.MANAGE_TILES_SCREEN
    }

    /**
     * Name, address, id and icon are read from trustedPlace once, at construction, and stored in
     * vals.
     */
    class TrustedPlaceItem(context: Context?, trustedPlace: TrustedPlace) :
        SelectTileItem(
            4,
            TrustedPlaceHelper.getTrustedPlaceName(context, trustedPlace), trustedPlace.address
        ) {
        val screen: Screen = Screen.EDIT_LOCATIONS_FOR_TILES_SCREEN
        val placeId: String = trustedPlace.id
        val drawableResId: Int =
            TrustedPlaceHelper.getDrawableLeftResourceId(trustedPlace.type)
    }

    class AddPlaceItem : SelectTileItem(1, null)

    class TextItem(description: String?) :
        SelectTileItem(5, description)
}
