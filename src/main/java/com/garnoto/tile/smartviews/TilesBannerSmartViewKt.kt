/*
 * Holds the JVM class name of TilesBannerSmartView as a top-level value.
 */
package com.garnoto.tile.smartviews

val className = TilesBannerSmartView::class.java.name
