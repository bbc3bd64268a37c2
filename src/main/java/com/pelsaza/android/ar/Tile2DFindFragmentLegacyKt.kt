/*
 * Legacy presenter config; its log id equals that of config.
 */
@file:JvmName("Tile2DFindFragmentLegacyKt")

package com.pelsaza.android.ar

val legacyConfig: Tile2DFindPresenterConfig = Tile2DFindPresenterConfig(logId = "tile2d-find")
