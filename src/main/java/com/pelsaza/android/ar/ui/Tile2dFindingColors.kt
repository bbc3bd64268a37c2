/*
 * Holds text, accent and fallback color resource ids for two finding looks, Light and FoundAhead,
 * as singleton subtypes.
 */
package com.pelsaza.android.ar.ui

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.garnoto.tile.R

sealed class Tile2dFindingColors(
    @ColorRes val textColorRes: Int,
    @ColorRes val accentColorRes: Int,
    @ColorRes val fallbackColorRes: Int
) {
    /**
     * Only the text color is resolved here, and the accent and fallback values stay as raw
     * resource ids.
     */
    @Composable
    fun resolveColor(): Color {
        return colorResource(textColorRes)
    }

    object Light : Tile2dFindingColors(R.color.tile_2d_finding_text_color, R.color.tile_2d_finding_accent_color, R.color.white)
    object FoundAhead : Tile2dFindingColors(R.color.tile_2d_finding_text_color_found_ahead, R.color.tile_2d_finding_accent_color_found_ahead, R.color.tile_2d_finding_accent_color)
}
