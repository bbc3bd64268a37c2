/*
 * Holds only a private file-level constant with the TilesBannerSmartView class name.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.smartviews.TilesBannerSmartView

private val className = TilesBannerSmartView::class.java.name
